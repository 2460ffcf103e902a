/*
 * Builds a BuyRepositoryImpl from seven injected javax.inject.Provider fields. The constructor
 * only stores the providers, so each dependency is looked up when get runs, not when this provider
 * is made. Read each field by its declared type, not its name: its place in get's argument list
 * decides which constructor parameter it supplies. No repository is cached, so every get call
 * returns a new BuyRepositoryImpl.
 */
package app.buy.repository;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RecordDao;
import app.db.buy.BuyTransactionDao;
import app.db.buy.BuyWalletNameDao;
import app.wallet.core.data.source.preferences.AppPreferences;
import app.ui.SchedulerProvider;
import pay.api.PayApi;

/**
 * Creates {@link BuyRepositoryImpl} instances from their dependency providers.
 */
public final class WalletRepositoryProvider implements javax.inject.Provider {
    public final javax.inject.Provider<FiatCurrencyDao> walletDao;
    public final javax.inject.Provider<RecordDao> credentialDao;
    public final javax.inject.Provider<BuyTransactionDao> keyDao;
    public final javax.inject.Provider<PayApi> balanceDao;
    public final javax.inject.Provider<BuyWalletNameDao> walletRepositoryScheduler;
    public final javax.inject.Provider<AppPreferences> networkDao;
    public final javax.inject.Provider<SchedulerProvider> scheduler;

    public WalletRepositoryProvider(javax.inject.Provider<FiatCurrencyDao> walletDao,
                                          javax.inject.Provider<RecordDao> credentialDao,
                                          javax.inject.Provider<BuyTransactionDao> keyDao,
                                          javax.inject.Provider<PayApi> balanceDao,
                                          javax.inject.Provider<BuyWalletNameDao> walletRepositoryScheduler,
                                          javax.inject.Provider<AppPreferences> networkDao,
                                          javax.inject.Provider<SchedulerProvider> scheduler) {
        this.walletDao = walletDao;
        this.credentialDao = credentialDao;
        this.keyDao = keyDao;
        this.balanceDao = balanceDao;
        this.walletRepositoryScheduler = walletRepositoryScheduler;
        this.networkDao = networkDao;
        this.scheduler = scheduler;
    }

    /**
     * This implements the raw Provider type, so get returns Object and callers must cast the
     * result themselves.
     */
    @Override
    public Object get() {
        // Arguments follow the constructor's order: FiatCurrencyDao, RecordDao, BuyTransactionDao,
        // PayApi, BuyWalletNameDao, AppPreferences, SchedulerProvider. Each inner get runs once
        // per repository built, so providers that create new objects give each repository its own
        // instances.
        return new BuyRepositoryImpl(walletDao.get(),
                credentialDao.get(),
                keyDao.get(),
                balanceDao.get(),
                walletRepositoryScheduler.get(),
                networkDao.get(),
                scheduler.get());
    }
}
