/*
 * Builds a new TonWalletRepository each time get is called. It pulls one instance from each of ten
 * injected providers and passes them on. Several field names do not match the types they hold; for
 * example, fiatProvider carries a RateDao and networkProvider a FiatCurrencyDao. So the declared
 * types and the argument order, not the names, decide what reaches each repository parameter.
 */
package app.ton.briverix.repository;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.ton.db.dao.BriverixInfoDao;
import app.ton.db.dao.StakeDao;
import app.ton.db.dao.TransactionDao;
import app.ton.api2.TonApi;
import app.ton.api.TonWalletApi;
import app.ui.SchedulerProvider;

public final class EverStoreFactory implements javax.inject.Provider {
    /**
     * Two distinct RecordDao types, from app.data.dao and app.ton.db.dao, are injected, which is
     * why both are written fully qualified.
     */
    public final javax.inject.Provider<app.data.dao.RecordDao> stakesProvider;
    public final javax.inject.Provider<app.ton.db.dao.RecordDao> transfersProvider;
    public final javax.inject.Provider<TransactionDao> balanceProvider;
    public final javax.inject.Provider<RateDao> fiatProvider;
    public final javax.inject.Provider<FiatCurrencyDao> networkProvider;
    public final javax.inject.Provider<SchedulerProvider> walletProvider;
    public final javax.inject.Provider<TonApi> stakeInfoProvider;
    public final javax.inject.Provider<TonWalletApi> priceProvider;
    public final javax.inject.Provider<StakeDao> historyProvider;
    public final javax.inject.Provider<BriverixInfoDao> rateProvider;

    public EverStoreFactory(javax.inject.Provider<app.data.dao.RecordDao> stakesProvider, javax.inject.Provider<app.ton.db.dao.RecordDao> transfersProvider, javax.inject.Provider<TransactionDao> balanceProvider, javax.inject.Provider<RateDao> fiatProvider, javax.inject.Provider<FiatCurrencyDao> networkProvider, javax.inject.Provider<SchedulerProvider> walletProvider, javax.inject.Provider<TonApi> stakeInfoProvider, javax.inject.Provider<TonWalletApi> priceProvider, javax.inject.Provider<StakeDao> historyProvider, javax.inject.Provider<BriverixInfoDao> rateProvider) {
        this.stakesProvider = stakesProvider;
        this.transfersProvider = transfersProvider;
        this.balanceProvider = balanceProvider;
        this.fiatProvider = fiatProvider;
        this.networkProvider = networkProvider;
        this.walletProvider = walletProvider;
        this.stakeInfoProvider = stakeInfoProvider;
        this.priceProvider = priceProvider;
        this.historyProvider = historyProvider;
        this.rateProvider = rateProvider;
    }

    /**
     * Returns Object because the raw javax.inject.Provider interface is implemented without a type
     * argument.
     */
    @Override
    public Object get() {
        // Nothing is cached. Every call asks every provider again, so whether the repository's
        // dependencies are shared depends only on how those providers are scoped. The arguments
        // are passed in field order, which must match the repository constructor's parameter
        // order.
        return new TonWalletRepository(
                this.stakesProvider.get(),
                this.transfersProvider.get(),
                this.balanceProvider.get(),
                this.fiatProvider.get(),
                this.networkProvider.get(),
                this.walletProvider.get(),
                this.stakeInfoProvider.get(),
                this.priceProvider.get(),
                this.historyProvider.get(),
                this.rateProvider.get()
        );
    }
}
