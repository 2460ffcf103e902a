/*
 * Injection provider that builds a new BchTransactionRepository on every get call. No repository
 * is cached here. Each call asks each of the seven providers for its dependency, in constructor
 * order, and passes the results straight to the constructor. Whether two repositories share a DAO
 * or scheduler therefore depends only on what each provider returns.
 */
package app.bch.wallet.repository;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.bch.dao.TransactionDao;
import app.bch.dao.WalletDao;
import app.bch.proxy.BchProxyApi;
import app.ui.SchedulerProvider;

import javax.inject.Provider;

public final class BchWalletRepositoryFactory implements Provider {

    /**
     * These fields hold providers, not dependencies, so nothing is resolved until get is called.
     * Construction alone never touches a DAO or the API.
     */
    public final Provider<RecordDao> credentialDaoProvider;
    public final Provider<WalletDao> bchWalletDaoProvider;
    public final Provider<TransactionDao> bchTransactionDaoProvider;
    public final Provider<BchProxyApi> bchApiServiceProvider;
    public final Provider<RateDao> coinUsdRateDaoProvider;
    public final Provider<FiatCurrencyDao> fiatCurrencyDaoProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public BchWalletRepositoryFactory(Provider<RecordDao> credentialDaoProvider, Provider<WalletDao> bchWalletDaoProvider, Provider<TransactionDao> bchTransactionDaoProvider, Provider<BchProxyApi> bchApiServiceProvider, Provider<RateDao> coinUsdRateDaoProvider, Provider<FiatCurrencyDao> fiatCurrencyDaoProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.credentialDaoProvider = credentialDaoProvider;
        this.bchWalletDaoProvider = bchWalletDaoProvider;
        this.bchTransactionDaoProvider = bchTransactionDaoProvider;
        this.bchApiServiceProvider = bchApiServiceProvider;
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
        this.fiatCurrencyDaoProvider = fiatCurrencyDaoProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Every provider is queried again on each call; no value from an earlier call is reused.
        RecordDao credentialDao = credentialDaoProvider.get();
        WalletDao bchWalletDao = bchWalletDaoProvider.get();
        TransactionDao bchTransactionDao = bchTransactionDaoProvider.get();
        BchProxyApi bchApiService = bchApiServiceProvider.get();
        RateDao coinUsdRateDao = coinUsdRateDaoProvider.get();
        FiatCurrencyDao fiatCurrencyDao = fiatCurrencyDaoProvider.get();
        SchedulerProvider scheduler = schedulerProvider.get();
        // The argument order must match BchTransactionRepository's constructor: credential DAO,
        // wallet DAO, transaction DAO, API service, rate DAO, fiat DAO, scheduler.
        return new BchTransactionRepository(
                credentialDao,
                bchWalletDao,
                bchTransactionDao,
                bchApiService,
                coinUsdRateDao,
                fiatCurrencyDao,
                scheduler
        );
    }
}
