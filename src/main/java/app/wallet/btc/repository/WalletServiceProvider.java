/*
 * Builds a BtcWalletRepository from seven injected providers. It fetches each dependency on every
 * get() call and passes them to the repository constructor in a fixed order. Field names do not
 * match the types they supply; for example, utxoProvider supplies BtcAddressDao and
 * addressProvider supplies BtcTransactionDao. Follow the generic types, not the names, when
 * rewiring.
 */
package app.wallet.btc.repository;

import app.btc.proxy.BtcProxyApi;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.db.btc.wallet.dao.BtcAddressDao;
import app.db.btc.wallet.dao.BtcTransactionDao;
import app.ui.SchedulerProvider;

import javax.inject.Provider;

public final class WalletServiceProvider implements Provider<BtcWalletRepository>
{
    /**
     * The fields hold Providers rather than instances, so no dependency is resolved until get()
     * runs.
     */
    public final Provider<RecordDao> transactionProvider;
    public final Provider<BtcAddressDao> utxoProvider;
    public final Provider<BtcTransactionDao> addressProvider;
    public final Provider<BtcProxyApi> responseProvider;

    public final Provider<RateDao> fiatProvider;
    public final Provider<FiatCurrencyDao> priceProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public WalletServiceProvider(
            Provider<RecordDao> transactionProvider,
            Provider<BtcAddressDao> utxoProvider, Provider<BtcTransactionDao> addressProvider,
            Provider<BtcProxyApi> responseProvider,
            Provider<RateDao> fiatProvider, Provider<FiatCurrencyDao> priceProvider,
            Provider<SchedulerProvider> schedulerProvider)
    {
        super();

        this.transactionProvider = transactionProvider;
        this.utxoProvider = utxoProvider;
        this.addressProvider = addressProvider;
        this.responseProvider = responseProvider;
        this.fiatProvider = fiatProvider;
        this.priceProvider = priceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Every call asks each provider once and returns a new repository. Whether the DAOs, API and
     * schedulers are shared between repositories depends on how those providers are bound.
     */
    @Override
    public BtcWalletRepository get()
    {
        // The argument order must match BtcWalletRepository's constructor: record DAO, address
        // DAO, transaction DAO, proxy API, rate DAO, fiat currency DAO, scheduler provider.
        RecordDao transactionDao = transactionProvider.get();
        BtcAddressDao addressDao = utxoProvider.get();
        BtcTransactionDao transactionDao1 = addressProvider.get();
        BtcProxyApi proxyApi = responseProvider.get();
        RateDao rateDao = fiatProvider.get();
        FiatCurrencyDao fiatDao = priceProvider.get();
        // The this. prefix is needed because the local variable shadows the field of the same
        // name.
        SchedulerProvider schedulerProvider = this.schedulerProvider.get();

        return new BtcWalletRepository(
                transactionDao,
                addressDao, transactionDao1,
                proxyApi,
                rateDao, fiatDao, schedulerProvider);
    }
}
