/*
 * Supplies a DogeWalletRepository through javax.inject. Each get() pulls one instance from each of
 * its seven providers and builds a new repository from them. The class caches nothing, so whether
 * repeated calls share those instances depends only on the providers handed in.
 */
package app.doge.wallet.repository;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.network.doge.api.DogeApi;
import app.ui.SchedulerProvider;
import app.wallet.dao.TransactionDao;
import app.wallet.dao.WalletDao;

public final class HistoryDataSourceProvider implements javax.inject.Provider {
    /**
     * Field names do not follow the types they supply; for example, balanceDaoProvider yields the
     * DogeApi client and settingsProvider the SchedulerProvider, so go by the generic type.
     */
    public final javax.inject.Provider<RecordDao> historyDaoProvider;
    public final javax.inject.Provider<WalletDao> coinDaoProvider;
    public final javax.inject.Provider<TransactionDao> addressDaoProvider;
    public final javax.inject.Provider<DogeApi> balanceDaoProvider;
    public final javax.inject.Provider<RateDao> fiatProvider;
    public final javax.inject.Provider<FiatCurrencyDao> networkProvider;
    public final javax.inject.Provider<SchedulerProvider> settingsProvider;

    public HistoryDataSourceProvider(javax.inject.Provider<RecordDao> historyDaoProvider, javax.inject.Provider<WalletDao> coinDaoProvider, javax.inject.Provider<TransactionDao> addressDaoProvider, javax.inject.Provider<DogeApi> balanceDaoProvider, javax.inject.Provider<RateDao> fiatProvider, javax.inject.Provider<FiatCurrencyDao> networkProvider, javax.inject.Provider<SchedulerProvider> settingsProvider) {
        this.historyDaoProvider = historyDaoProvider;
        this.coinDaoProvider = coinDaoProvider;
        this.addressDaoProvider = addressDaoProvider;
        this.balanceDaoProvider = balanceDaoProvider;
        this.fiatProvider = fiatProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Implements the raw Provider, so the repository is returned typed as Object.
     */
    @Override
    public Object get() {
        RecordDao recordDao = this.historyDaoProvider.get();
        WalletDao walletDao = this.coinDaoProvider.get();
        TransactionDao transactionDao = this.addressDaoProvider.get();
        DogeApi dogeApi = this.balanceDaoProvider.get();
        RateDao rateDao = this.fiatProvider.get();
        FiatCurrencyDao fiatCurrencyDao = this.networkProvider.get();
        SchedulerProvider schedulerProvider = this.settingsProvider.get();
        // Arguments are positional and must stay in the constructor's order: records, wallets,
        // transactions, API, rates, fiat currencies, schedulers.
        return new DogeWalletRepository(recordDao, walletDao, transactionDao, dogeApi, rateDao, fiatCurrencyDao, schedulerProvider);
    }
}
