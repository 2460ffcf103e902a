/*
 * Builds a new SellRepositoryImpl on each get() call from six injected providers. It asks each
 * provider for one value and passes them in constructor order: FiatCurrencyDao, RateDao,
 * RecordDao, ExchangeDao, SellApi and SchedulerProvider.
 */
package app.exchange.history;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.exchange.dao.ExchangeDao;
import app.sell.api.SellApi;
import app.ui.SchedulerProvider;

public final class ExchangeRepositoryFactory implements javax.inject.Provider {
  /**
   * Field names do not describe what they supply (apiProvider yields a FiatCurrencyDao), so match
   * any changes to the types, not the names.
   */
  public final javax.inject.Provider<FiatCurrencyDao> apiProvider;

  public final javax.inject.Provider<RateDao> walletProvider;

  public final javax.inject.Provider<RecordDao> ratesProvider;

  public final javax.inject.Provider<ExchangeDao> storageProvider;

  public final javax.inject.Provider<SellApi> settingsProvider;

  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public ExchangeRepositoryFactory(javax.inject.Provider<FiatCurrencyDao> apiProvider,
      javax.inject.Provider<RateDao> walletProvider,
      javax.inject.Provider<RecordDao> ratesProvider,
      javax.inject.Provider<ExchangeDao> storageProvider,
      javax.inject.Provider<SellApi> settingsProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.walletProvider = walletProvider;
    this.ratesProvider = ratesProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * As a raw Provider, it returns the repository typed as Object, so callers must cast it.
   */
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
