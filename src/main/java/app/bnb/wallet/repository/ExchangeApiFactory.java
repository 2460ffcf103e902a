package app.bnb.wallet.repository;

import app.bnb.api.BnbApi;
import app.bnb.dao.TransactionDao;
import app.bnb.dao.WalletDao;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;

/**
 * Each get() builds a new BnbWalletRepository. The field names do not match the provided types;
 * for example, databaseProvider supplies BnbApi. Keep the argument order aligned with the
 * repository constructor.
 */
public final class ExchangeApiFactory implements p0.a.a {
  public final p0.a.a<RecordDao> serviceProvider;

  public final p0.a.a<WalletDao> configProvider;

  public final p0.a.a<TransactionDao> settingsProvider;

  public final p0.a.a<BnbApi> databaseProvider;

  public final p0.a.a<RateDao> walletProvider;

  public final p0.a.a<FiatCurrencyDao> networkProvider;

  public final p0.a.a<SchedulerProvider> schedulerProvider;

  public ExchangeApiFactory(p0.a.a<RecordDao> serviceProvider,
      p0.a.a<WalletDao> configProvider,
      p0.a.a<TransactionDao> settingsProvider,
      p0.a.a<BnbApi> databaseProvider,
      p0.a.a<RateDao> walletProvider,
      p0.a.a<FiatCurrencyDao> networkProvider,
      p0.a.a<SchedulerProvider> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
    this.walletProvider = walletProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public Object get() {
    return new BnbWalletRepository(
        serviceProvider.get(),
        configProvider.get(),
        settingsProvider.get(),
        databaseProvider.get(),
        walletProvider.get(),
        networkProvider.get(),
        schedulerProvider.get());
  }
}
