package app.ton.transfer;

import app.ton.briverix.repository.EverStore;
import app.wallet.model2.Optional;
import app.wallet.model3.TonWallet;

import io.reactivex.Flowable;

/** The TON wallet as the wallet lists read it: none or one, from the TON store. */
public final class WalletsObserver {
    public final EverStore tonGateway;

    public WalletsObserver(EverStore tonGateway) {
        this.tonGateway = tonGateway;
    }

    public final Flowable<Optional<TonWallet>> observeWallets() {
        return tonGateway.getWallets();
    }

    public final Flowable<Optional<TonWallet>> getWallet() {
        return tonGateway.getWallets();
    }
}
