/*
 * Builds a new SuggestedTokensRepository on every get() call, passing a RecordDao, a
 * SuggestedTokenDao and a SchedulerProvider from the injected providers in that constructor order.
 * Field names do not match the types they supply, and as a raw Provider it returns Object.
 */
package app.credentials.suggest;

import javax.inject.Provider;

import app.data.dao.RecordDao;
import app.data.dao.SuggestedTokenDao;
import app.ui.SchedulerProvider;

public final class BalanceLoaderFactory implements javax.inject.Provider {
  public final javax.inject.Provider<RecordDao> apiProvider;

  public final javax.inject.Provider<SuggestedTokenDao> ratesProvider;

  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public BalanceLoaderFactory(javax.inject.Provider<RecordDao> apiProvider,
      javax.inject.Provider<SuggestedTokenDao> ratesProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.ratesProvider = ratesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public Object get() {
    return new SuggestedTokensRepository(
        apiProvider.get(),
        ratesProvider.get(),
        schedulerProvider.get());
  }
}
