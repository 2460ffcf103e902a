package app.inactivewallet;

import app.wallet.inactive.InactiveWalletRepository;

import io.reactivex.Completable;

/** Removes an inactive wallet (one not yet set up, such as EOS before its account) by its name. */
public final class RemoveInactiveWalletByNameUseCase {
    public final InactiveWalletRepository inactiveWalletGateway;

    public RemoveInactiveWalletByNameUseCase(InactiveWalletRepository inactiveWalletGateway) {
        this.inactiveWalletGateway = inactiveWalletGateway;
    }

    public final Completable deleteByName(String name) {
        return inactiveWalletGateway.deleteInactiveWallet(name);
    }
}
