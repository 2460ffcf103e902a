package app.eos.wallet;

import app.eos.account.dao.TransferRequestDao;
import app.wallet.core.data.source.preferences.AppPreferences;

import p0.a.a;

public final class EosWalletRepositoryFactory implements a<EosWalletRepository> {
    public final a<TransferRequestDao> eosWalletDaoProvider;
    public final a<AppPreferences> preferenceHelperProvider;

    public EosWalletRepositoryFactory(
            a<TransferRequestDao> eosWalletDaoProvider,
            a<AppPreferences> preferenceHelperProvider) {

        this.eosWalletDaoProvider = eosWalletDaoProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public EosWalletRepository get() {
        return new EosWalletRepository(eosWalletDaoProvider.get(), preferenceHelperProvider.get());
    }
}
