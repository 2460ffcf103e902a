package app.ton.briverix.repository;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.ton.db.dao.BriverixInfoDao;
import app.ton.db.dao.StakeDao;
import app.ton.db.dao.TransactionDao;
import app.ton.api2.TonApi;
import app.ton.api.TonWalletApi;
import app.ui.SchedulerProvider;

/**
 * Builds a new TonWalletRepository on every get, resolving each dependency from its provider at
 * that moment.
 */
public final class EverStoreFactory implements p0.a.a {
    public final p0.a.a<app.data.dao.RecordDao> stakesProvider;
    public final p0.a.a<app.ton.db.dao.RecordDao> transfersProvider;
    public final p0.a.a<TransactionDao> balanceProvider;
    public final p0.a.a<RateDao> fiatProvider;
    public final p0.a.a<FiatCurrencyDao> networkProvider;
    public final p0.a.a<SchedulerProvider> walletProvider;
    public final p0.a.a<TonApi> stakeInfoProvider;
    public final p0.a.a<TonWalletApi> priceProvider;
    public final p0.a.a<StakeDao> historyProvider;
    public final p0.a.a<BriverixInfoDao> rateProvider;

    public EverStoreFactory(p0.a.a<app.data.dao.RecordDao> stakesProvider, p0.a.a<app.ton.db.dao.RecordDao> transfersProvider, p0.a.a<TransactionDao> balanceProvider, p0.a.a<RateDao> fiatProvider, p0.a.a<FiatCurrencyDao> networkProvider, p0.a.a<SchedulerProvider> walletProvider, p0.a.a<TonApi> stakeInfoProvider, p0.a.a<TonWalletApi> priceProvider, p0.a.a<StakeDao> historyProvider, p0.a.a<BriverixInfoDao> rateProvider) {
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

    @Override
    public Object get() {
        // The argument order must match the TonWalletRepository constructor. Field names do not
        // describe what they supply: walletProvider gives a SchedulerProvider and
        // stakeInfoProvider a TonApi. Match the arguments by type, not by name.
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
