/*
 * Creates a new XdcWalletRepository on each get call from seven injected providers. Each provider
 * is asked exactly once per call, and the results are handed over in the order the repository
 * constructor takes them. Nothing is cached here, so sharing of the DAOs, scheduler and API
 * service depends on how those providers are scoped.
 */
package app.wallet.xdc.mapping;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.wallet.storage.dao.TransactionDao;
import app.wallet.storage.dao.WalletDao;
import app.wallet.core.data.source.network.xdc.ApiService;
import app.ui.SchedulerProvider;

public final class XdcStoreFactory implements javax.inject.Provider {

    /**
     * This is the app.data.dao RecordDao, chosen by the import above.
     */
    public final javax.inject.Provider<RecordDao> recordDao;
    public final javax.inject.Provider<SchedulerProvider> scheduler;
    public final javax.inject.Provider<WalletDao> walletDao;
    public final javax.inject.Provider<RateDao> rateDao;
    public final javax.inject.Provider<FiatCurrencyDao> fiatCurrencyDao;
    public final javax.inject.Provider<ApiService> apiService;
    public final javax.inject.Provider<TransactionDao> transactionDao;

    public XdcStoreFactory(javax.inject.Provider<RecordDao> recordDao, javax.inject.Provider<SchedulerProvider> scheduler, javax.inject.Provider<WalletDao> walletDao, javax.inject.Provider<RateDao> rateDao, javax.inject.Provider<FiatCurrencyDao> fiatCurrencyDao, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<TransactionDao> transactionDao) {
        this.recordDao = recordDao;
        this.scheduler = scheduler;
        this.walletDao = walletDao;
        this.rateDao = rateDao;
        this.fiatCurrencyDao = fiatCurrencyDao;
        this.apiService = apiService;
        this.transactionDao = transactionDao;
    }

    /**
     * Returns Object because the raw Provider interface is implemented without a type argument.
     */
    @Override
    public Object get() {
        // The argument order must match the XdcWalletRepository constructor; swapping two
        // providers of compatible types would not be caught here.
        return new XdcWalletRepository(
                recordDao.get(),
                scheduler.get(),
                walletDao.get(),
                rateDao.get(),
                fiatCurrencyDao.get(),
                apiService.get(),
                transactionDao.get()
        );
    }
}
