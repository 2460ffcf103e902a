package app.wallet.xdc.mapping;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.wallet.storage.dao.TransactionDao;
import app.wallet.storage.dao.WalletDao;
import app.wallet.core.data.source.network.xdc.ApiService;
import app.ui.SchedulerProvider;

/**
 * Builds a new XdcWalletRepository on every get, resolving each dependency from its provider at
 * that time.
 */
public final class XdcStoreFactory implements p0.a.a {

    public final p0.a.a<RecordDao> recordDao;
    public final p0.a.a<SchedulerProvider> scheduler;
    public final p0.a.a<WalletDao> walletDao;
    public final p0.a.a<RateDao> rateDao;
    public final p0.a.a<FiatCurrencyDao> fiatCurrencyDao;
    public final p0.a.a<ApiService> apiService;
    public final p0.a.a<TransactionDao> transactionDao;

    public XdcStoreFactory(p0.a.a<RecordDao> recordDao, p0.a.a<SchedulerProvider> scheduler, p0.a.a<WalletDao> walletDao, p0.a.a<RateDao> rateDao, p0.a.a<FiatCurrencyDao> fiatCurrencyDao, p0.a.a<ApiService> apiService, p0.a.a<TransactionDao> transactionDao) {
        this.recordDao = recordDao;
        this.scheduler = scheduler;
        this.walletDao = walletDao;
        this.rateDao = rateDao;
        this.fiatCurrencyDao = fiatCurrencyDao;
        this.apiService = apiService;
        this.transactionDao = transactionDao;
    }

    @Override
    public Object get() {
        // The argument order must match the XdcWalletRepository constructor parameters.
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
