package app.wallet.btcv.data;

import app.btc.api.BtcApi;
import app.btc.db.dao.TransactionDao;
import app.btc.db.dao.WalletDao;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;

/**
 * Builds a new BtcvWalletRepository on every get(). Nothing is cached here, so each call yields a
 * separate repository over whatever the supplied providers return.
 */
public final class WalletDataSourceProvider implements p0.a.a {
    public final p0.a.a<RecordDao> walletDaoProvider;
    public final p0.a.a<WalletDao> coinDaoProvider;
    public final p0.a.a<TransactionDao> addressDaoProvider;
    public final p0.a.a<BtcApi> networkProvider;
    public final p0.a.a<RateDao> fiatProvider;
    public final p0.a.a<FiatCurrencyDao> priceProvider;
    public final p0.a.a<SchedulerProvider> settingsProvider;

    public WalletDataSourceProvider(p0.a.a<RecordDao> walletDaoProvider, p0.a.a<WalletDao> coinDaoProvider, p0.a.a<TransactionDao> addressDaoProvider, p0.a.a<BtcApi> networkProvider, p0.a.a<RateDao> fiatProvider, p0.a.a<FiatCurrencyDao> priceProvider, p0.a.a<SchedulerProvider> settingsProvider) {
        this.walletDaoProvider = walletDaoProvider;
        this.coinDaoProvider = coinDaoProvider;
        this.addressDaoProvider = addressDaoProvider;
        this.networkProvider = networkProvider;
        this.fiatProvider = fiatProvider;
        this.priceProvider = priceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Field names do not match the types they supply. walletDaoProvider yields a RecordDao,
        // coinDaoProvider a WalletDao, addressDaoProvider a TransactionDao, fiatProvider a RateDao
        // and priceProvider a FiatCurrencyDao. Go by the generic types.
        RecordDao recordDao = this.walletDaoProvider.get();
        WalletDao walletDao = this.coinDaoProvider.get();
        TransactionDao transactionDao = this.addressDaoProvider.get();
        BtcApi btcApi = this.networkProvider.get();
        RateDao rateDao = this.fiatProvider.get();
        FiatCurrencyDao fiatCurrencyDao = this.priceProvider.get();
        SchedulerProvider schedulerProvider = this.settingsProvider.get();
        // Argument order must follow the repository constructor.
        return new BtcvWalletRepository(recordDao, walletDao, transactionDao, btcApi, rateDao, fiatCurrencyDao, schedulerProvider);
    }
}
