/*
 * Builds BnbWalletRepository instances for dependency injection. It holds one provider per
 * constructor dependency, and on each get() it asks every provider for a value and passes the
 * seven values in constructor order. Nothing is cached here, so each get() yields a fresh
 * repository.
 */
package app.bnb.wallet.repository;

import app.bnb.api.BnbApi;
import app.bnb.dao.TransactionDao;
import app.bnb.dao.WalletDao;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;

public final class ExchangeApiFactory implements javax.inject.Provider {
  /**
   * Field names do not match their types (this one supplies a RecordDao), so keep the argument
   * order in get() tied to the types, not the names.
   */
  public final javax.inject.Provider<RecordDao> serviceProvider;

  public final javax.inject.Provider<WalletDao> configProvider;

  public final javax.inject.Provider<TransactionDao> settingsProvider;

  public final javax.inject.Provider<BnbApi> databaseProvider;

  public final javax.inject.Provider<RateDao> walletProvider;

  public final javax.inject.Provider<FiatCurrencyDao> networkProvider;

  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public ExchangeApiFactory(javax.inject.Provider<RecordDao> serviceProvider,
      javax.inject.Provider<WalletDao> configProvider,
      javax.inject.Provider<TransactionDao> settingsProvider,
      javax.inject.Provider<BnbApi> databaseProvider,
      javax.inject.Provider<RateDao> walletProvider,
      javax.inject.Provider<FiatCurrencyDao> networkProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
    this.walletProvider = walletProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Declared as a raw Provider, so the result is typed Object and callers must cast it to the
   * repository type they expect.
   */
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
