package app.exchange.history;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.exchange.dao.ExchangeDao;
import app.sell.api.SellApi;
import app.ui.SchedulerProvider;

/**
 * Each get() builds a new SellRepositoryImpl from current provider values. The field names do not
 * follow the provided types. Only the argument order matters, and it must match the
 * SellRepositoryImpl parameter list.
 */
public final class ExchangeRepositoryFactory implements p0.a.a {
  public final p0.a.a<FiatCurrencyDao> apiProvider;

  public final p0.a.a<RateDao> walletProvider;

  public final p0.a.a<RecordDao> ratesProvider;

  public final p0.a.a<ExchangeDao> storageProvider;

  public final p0.a.a<SellApi> settingsProvider;

  public final p0.a.a<SchedulerProvider> schedulerProvider;

  public ExchangeRepositoryFactory(p0.a.a<FiatCurrencyDao> apiProvider,
      p0.a.a<RateDao> walletProvider,
      p0.a.a<RecordDao> ratesProvider,
      p0.a.a<ExchangeDao> storageProvider,
      p0.a.a<SellApi> settingsProvider,
      p0.a.a<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.walletProvider = walletProvider;
    this.ratesProvider = ratesProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public Object get() {
    return new SellRepositoryImpl(
        apiProvider.get(),
        walletProvider.get(),
        ratesProvider.get(),
        storageProvider.get(),
        settingsProvider.get(),
        schedulerProvider.get());
  }
}
