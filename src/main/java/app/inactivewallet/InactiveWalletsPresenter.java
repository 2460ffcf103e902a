package app.inactivewallet;

import app.wallet.inactive.InactiveWalletRepository;

/** The inactive wallets' repository, held by the main screen's presenter. */
public final class InactiveWalletsPresenter {
    public final InactiveWalletRepository inactiveWalletGateway;

    public InactiveWalletsPresenter(InactiveWalletRepository inactiveWalletGateway) {
        this.inactiveWalletGateway = inactiveWalletGateway;
    }
}
