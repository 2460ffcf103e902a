package app.inactivewallet;

import app.wallet.inactive.InactiveWalletRepository;
import app.wallet.model3.InactiveWallet;

import io.reactivex.Flowable;

import java.util.List;

/** The inactive wallets (those not yet set up, such as EOS before its account), as a stream. */
public final class GetInactiveWalletsUseCase {
    public final InactiveWalletRepository inactiveWalletGateway;

    public GetInactiveWalletsUseCase(InactiveWalletRepository inactiveWalletGateway) {
        this.inactiveWalletGateway = inactiveWalletGateway;
    }

    public final Flowable<List<InactiveWallet>> getInactiveWallets() {
        return inactiveWalletGateway.getInactiveWallets();
    }
}
