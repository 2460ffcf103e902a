/*
 * Supplies EthWalletRepositoryImpl instances for dependency injection from nine injected
 * providers. Each get() call asks every provider for its current value and builds a new
 * repository. Whether the dependencies are shared therefore depends on the scope of the providers,
 * not on this factory.
 */
package app.ethereum.wallet.repository;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;
import app.wallet.db.dao.AccountDao;
import app.wallet.db.dao.AccountDao2;
import app.wallet.db.dao.EthTransactionDao;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers cast the result to the
 * repository type.
 */
public final class WalletApiFactory implements Provider {
    /**
     * The type argument, not the field name, tells which dependency each provider supplies; for
     * example this field supplies a RecordDao, not a wallet.
     */
    public final Provider<RecordDao> walletProvider;

    public final Provider<AccountDao2> tokenInfoProvider;

    public final Provider<EthTransactionDao> tokenBalanceProvider;

    public final Provider<app.wallet.api2.WalletApi> cacheProvider;

    public final Provider<RateDao> accountProvider;

    public final Provider<FiatCurrencyDao> transactionProvider;

    public final Provider<AccountDao> contractProvider;

    public final Provider<app.wallet.api.WalletApi> accountDaoProvider;

    public final Provider<SchedulerProvider> preferencesProvider;

    public WalletApiFactory(
            Provider<RecordDao> walletProvider,
            Provider<AccountDao2> tokenInfoProvider,
            Provider<EthTransactionDao> tokenBalanceProvider,
            Provider<app.wallet.api2.WalletApi> cacheProvider,
            Provider<RateDao> accountProvider,
            Provider<FiatCurrencyDao> transactionProvider,
            Provider<AccountDao> contractProvider,
            Provider<app.wallet.api.WalletApi> accountDaoProvider, Provider<SchedulerProvider> preferencesProvider) {
        this.walletProvider = walletProvider;
        this.tokenInfoProvider = tokenInfoProvider;
        this.tokenBalanceProvider = tokenBalanceProvider;
        this.cacheProvider = cacheProvider;
        this.accountProvider = accountProvider;
        this.transactionProvider = transactionProvider;
        this.contractProvider = contractProvider;
        this.accountDaoProvider = accountDaoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // Arguments go in the order the repository constructor expects. The WalletApi types from
        // app.wallet.api2 and app.wallet.api are distinct and sit fourth and eighth, so swapping
        // them fails to compile rather than wiring the wrong API.
        return new EthWalletRepositoryImpl(
                walletProvider.get(),
                tokenInfoProvider.get(),
                tokenBalanceProvider.get(),
                cacheProvider.get(),
                accountProvider.get(),
                transactionProvider.get(),
                contractProvider.get(),
                accountDaoProvider.get(),
                preferencesProvider.get());
    }
}
