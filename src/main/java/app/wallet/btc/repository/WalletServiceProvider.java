package app.wallet.btc.repository;

import app.btc.proxy.BtcProxyApi;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.db.btc.wallet.dao.BtcAddressDao;
import app.db.btc.wallet.dao.BtcTransactionDao;
import app.ui.SchedulerProvider;

import p0.a.a;

/**
 * Each get call builds a new BtcWalletRepository from dependencies fetched at that moment, not at
 * construction.
 */
public final class WalletServiceProvider implements a<BtcWalletRepository>
{
    /**
     * Field names do not match what the fields supply; go by the type argument (record DAO,
     * address DAO, transaction DAO, proxy API, rate DAO, fiat currency DAO).
     */
    public final a<RecordDao> transactionProvider;
    public final a<BtcAddressDao> utxoProvider;
    public final a<BtcTransactionDao> addressProvider;
    public final a<BtcProxyApi> responseProvider;

    public final a<RateDao> fiatProvider;
    public final a<FiatCurrencyDao> priceProvider;

    public final a<SchedulerProvider> schedulerProvider;

    public WalletServiceProvider(
            a<RecordDao> transactionProvider,
            a<BtcAddressDao> utxoProvider, a<BtcTransactionDao> addressProvider,
            a<BtcProxyApi> responseProvider,
            a<RateDao> fiatProvider, a<FiatCurrencyDao> priceProvider,
            a<SchedulerProvider> schedulerProvider)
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

    @Override
    public BtcWalletRepository get()
    {
        RecordDao transactionDao = transactionProvider.get();
        BtcAddressDao addressDao = utxoProvider.get();
        BtcTransactionDao transactionDao1 = addressProvider.get();
        BtcProxyApi proxyApi = responseProvider.get();
        RateDao rateDao = fiatProvider.get();
        FiatCurrencyDao fiatDao = priceProvider.get();
        SchedulerProvider schedulerProvider = this.schedulerProvider.get();

        // Arguments follow BtcWalletRepository's parameter order. The local names mirror the field
        // names, not the types.
        return new BtcWalletRepository(
                transactionDao,
                addressDao, transactionDao1,
                proxyApi,
                rateDao, fiatDao, schedulerProvider);
    }
}
