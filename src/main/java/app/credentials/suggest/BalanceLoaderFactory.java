package app.credentials.suggest;

import javax.inject.Provider;

import app.data.dao.RecordDao;
import app.data.dao.SuggestedTokenDao;
import app.ui.SchedulerProvider;

public final class BalanceLoaderFactory implements Provider {
  public final Provider<RecordDao> apiProvider;

  public final Provider<SuggestedTokenDao> ratesProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public BalanceLoaderFactory(Provider<RecordDao> apiProvider,
      Provider<SuggestedTokenDao> ratesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.ratesProvider = ratesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Creates a new SuggestedTokensRepository per call. Arguments go in constructor order, whatever
   * the field names suggest.
   */
  @Override public Object get() {
    return new SuggestedTokensRepository(
        apiProvider.get(),
        ratesProvider.get(),
        schedulerProvider.get());
  }
}
