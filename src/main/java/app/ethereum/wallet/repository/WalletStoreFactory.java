/*
 * Supplies WalletRepositoryImpl instances for dependency injection from nine injected providers.
 * Each get() call pulls one value from every provider and builds a new repository. Whether
 * instances are shared therefore follows the providers' scopes.
 */
package app.ethereum.wallet.repository;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.ProfileDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;
import app.wallet.db.dao.AccountDao2;
import app.wallet.db.dao.AssetDao;
import app.wallet.db.dao.TokenDao;

import javax.inject.Provider;

public final class WalletStoreFactory implements Provider {
    /**
     * The type argument, not the field name, says what each provider supplies; for example,
     * keyProvider supplies an AssetDao and accountProvider a RateDao.
     */
    public final Provider<ProfileDao> nodeProvider;

    public final Provider<RecordDao> walletProvider;

    public final Provider<TokenDao> tokenProvider;

    public final Provider<AccountDao2> tokenInfoProvider;

    public final Provider<AssetDao> keyProvider;

    public final Provider<RateDao> accountProvider;

    public final Provider<FiatCurrencyDao> transactionProvider;

    public final Provider<app.wallet.api2.WalletApi> cacheProvider;

    public final Provider<SchedulerProvider> preferencesProvider;

    public WalletStoreFactory(
            Provider<ProfileDao> nodeProvider,
            Provider<RecordDao> walletProvider,
            Provider<TokenDao> tokenProvider,
            Provider<AccountDao2> tokenInfoProvider,
            Provider<AssetDao> keyProvider,
            Provider<RateDao> accountProvider,
            Provider<FiatCurrencyDao> transactionProvider,
            Provider<app.wallet.api2.WalletApi> cacheProvider, Provider<SchedulerProvider> preferencesProvider
            ) {
        this.nodeProvider = nodeProvider;
        this.walletProvider = walletProvider;
        this.tokenProvider = tokenProvider;
        this.tokenInfoProvider = tokenInfoProvider;
        this.keyProvider = keyProvider;
        this.accountProvider = accountProvider;
        this.transactionProvider = transactionProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Returns Object because the raw Provider type is implemented. If any provider's get() throws,
     * the exception leaves this call and no repository is built.
     */
    @Override
    public Object get() {
        // The argument order must stay in step with the WalletRepositoryImpl constructor; the
        // compiler catches a reordering only where the swapped types differ.
        return new WalletRepositoryImpl(
                nodeProvider.get(),
                walletProvider.get(),
                tokenProvider.get(),
                tokenInfoProvider.get(),
                keyProvider.get(),
                accountProvider.get(),
                transactionProvider.get(),
                cacheProvider.get(),
                preferencesProvider.get()
                );
    }
}
