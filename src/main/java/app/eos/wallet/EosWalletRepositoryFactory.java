/*
 * Provider that assembles a new EosWalletRepository on each get(), pulling the wallet DAO and the
 * app preferences from their own providers at call time, so this factory keeps no instance and any
 * sharing of the DAO or preferences is decided by those providers.
 */
package app.eos.wallet;

import app.eos.account.dao.TransferRequestDao;
import app.wallet.core.data.source.preferences.AppPreferences;

import javax.inject.Provider;

public final class EosWalletRepositoryFactory implements Provider<EosWalletRepository> {
    public final Provider<TransferRequestDao> eosWalletDaoProvider;
    public final Provider<AppPreferences> preferenceHelperProvider;

    public EosWalletRepositoryFactory(
            Provider<TransferRequestDao> eosWalletDaoProvider,
            Provider<AppPreferences> preferenceHelperProvider) {

        this.eosWalletDaoProvider = eosWalletDaoProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public EosWalletRepository get() {
        return new EosWalletRepository(eosWalletDaoProvider.get(), preferenceHelperProvider.get());
    }
}
