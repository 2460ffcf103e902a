package app.exchange.history;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.exchange.dao.ExchangeDao;
import app.sell.api.SellApi;
import app.ui.SchedulerProvider;
import javax.inject.Provider;

/**
 * Each get() builds a new SellRepositoryImpl from current provider values. The field names do not
 * follow the provided types. Only the argument order matters, and it must match the
 * SellRepositoryImpl parameter list.
 */
public final class ExchangeRepositoryFactory implements Provider {
  public final Provider<FiatCurrencyDao> apiProvider;

  public final Provider<RateDao> walletProvider;

  public final Provider<RecordDao> ratesProvider;

  public final Provider<ExchangeDao> storageProvider;

  public final Provider<SellApi> settingsProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public ExchangeRepositoryFactory(Provider<FiatCurrencyDao> apiProvider,
      Provider<RateDao> walletProvider,
      Provider<RecordDao> ratesProvider,
      Provider<ExchangeDao> storageProvider,
      Provider<SellApi> settingsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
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
