package app.wallet.usecase;

import app.wallet.model2.Optional;
import app.wallet.model3.Coin;

import io.reactivex.Flowable;

/** A wallet as it stands in storage now, found by its key among all chains' wallets. */
public final class WalletObserver {
    public final WalletAggregator findWalletUseCase;

    public WalletObserver(WalletAggregator findWalletUseCase) {
        this.findWalletUseCase = findWalletUseCase;
    }

    public final Flowable<Optional<Coin>> observe(Coin wallet) {
        return findWalletUseCase.loadWallets(wallet.getKey()).toFlowable();
    }
}
