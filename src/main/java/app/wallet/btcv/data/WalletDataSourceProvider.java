/*
 * Supplies a BtcvWalletRepository through javax.inject. Each get() pulls one instance from each of
 * seven providers and builds a new repository from them, caching nothing itself. It has the same
 * shape as the DOGE provider, but passes the BTC API client and the app.btc.db.dao types.
 */
package app.wallet.btcv.data;

import app.btc.api.BtcApi;
import app.btc.db.dao.TransactionDao;
import app.btc.db.dao.WalletDao;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;

public final class WalletDataSourceProvider implements javax.inject.Provider {
    /**
     * Field names do not match what they supply: walletDaoProvider yields RecordDao,
     * networkProvider the BtcApi client and priceProvider the FiatCurrencyDao.
     */
    public final javax.inject.Provider<RecordDao> walletDaoProvider;
    public final javax.inject.Provider<WalletDao> coinDaoProvider;
    public final javax.inject.Provider<TransactionDao> addressDaoProvider;
    public final javax.inject.Provider<BtcApi> networkProvider;
    public final javax.inject.Provider<RateDao> fiatProvider;
    public final javax.inject.Provider<FiatCurrencyDao> priceProvider;
    public final javax.inject.Provider<SchedulerProvider> settingsProvider;

    public WalletDataSourceProvider(javax.inject.Provider<RecordDao> walletDaoProvider, javax.inject.Provider<WalletDao> coinDaoProvider, javax.inject.Provider<TransactionDao> addressDaoProvider, javax.inject.Provider<BtcApi> networkProvider, javax.inject.Provider<RateDao> fiatProvider, javax.inject.Provider<FiatCurrencyDao> priceProvider, javax.inject.Provider<SchedulerProvider> settingsProvider) {
        this.walletDaoProvider = walletDaoProvider;
        this.coinDaoProvider = coinDaoProvider;
        this.addressDaoProvider = addressDaoProvider;
        this.networkProvider = networkProvider;
        this.fiatProvider = fiatProvider;
        this.priceProvider = priceProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Implements the raw Provider, so the repository is returned typed as Object.
     */
    @Override
    public Object get() {
        RecordDao recordDao = this.walletDaoProvider.get();
        WalletDao walletDao = this.coinDaoProvider.get();
        TransactionDao transactionDao = this.addressDaoProvider.get();
        BtcApi btcApi = this.networkProvider.get();
        RateDao rateDao = this.fiatProvider.get();
        FiatCurrencyDao fiatCurrencyDao = this.priceProvider.get();
        SchedulerProvider schedulerProvider = this.settingsProvider.get();
        // The argument order must match the repository constructor; WalletDao and TransactionDao
        // here come from app.btc.db.dao, not the DOGE packages.
        return new BtcvWalletRepository(recordDao, walletDao, transactionDao, btcApi, rateDao, fiatCurrencyDao, schedulerProvider);
    }
}
