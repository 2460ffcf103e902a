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
public final class WalletRepositoryProvider implements p0.a.a {
    public final p0.a.a<FiatCurrencyDao> walletDao;
    public final p0.a.a<RecordDao> credentialDao;
    public final p0.a.a<BuyTransactionDao> keyDao;
    public final p0.a.a<PayApi> balanceDao;
    public final p0.a.a<BuyWalletNameDao> walletRepositoryScheduler;
    public final p0.a.a<AppPreferences> networkDao;
    public final p0.a.a<SchedulerProvider> scheduler;

    public WalletRepositoryProvider(p0.a.a<FiatCurrencyDao> walletDao,
                                          p0.a.a<RecordDao> credentialDao,
                                          p0.a.a<BuyTransactionDao> keyDao,
                                          p0.a.a<PayApi> balanceDao,
                                          p0.a.a<BuyWalletNameDao> walletRepositoryScheduler,
                                          p0.a.a<AppPreferences> networkDao,
                                          p0.a.a<SchedulerProvider> scheduler) {
        this.walletDao = walletDao;
        this.credentialDao = credentialDao;
        this.keyDao = keyDao;
        this.balanceDao = balanceDao;
        this.walletRepositoryScheduler = walletRepositoryScheduler;
        this.networkDao = networkDao;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        // Every get() builds a new BuyRepositoryImpl and resolves all seven providers again. The
        // argument order is fiat currency DAO, record DAO, buy transaction DAO, pay API, wallet
        // name DAO, preferences, scheduler. It follows the types, not the field names, so keep it
        // aligned with the BuyRepositoryImpl constructor.
        return new BuyRepositoryImpl(walletDao.get(),
                credentialDao.get(),
                keyDao.get(),
                balanceDao.get(),
                walletRepositoryScheduler.get(),
                networkDao.get(),
                scheduler.get());
    }
}
