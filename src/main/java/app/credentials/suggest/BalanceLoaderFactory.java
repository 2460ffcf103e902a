package app.credentials.suggest;

import javax.inject.Provider;

import app.data.dao.RecordDao;
import app.data.dao.SuggestedTokenDao;
import app.ui.SchedulerProvider;

public final class BalanceLoaderFactory implements p0.a.a {
  public final p0.a.a<RecordDao> apiProvider;

  public final p0.a.a<SuggestedTokenDao> ratesProvider;

  public final p0.a.a<SchedulerProvider> schedulerProvider;

  public BalanceLoaderFactory(p0.a.a<RecordDao> apiProvider,
      p0.a.a<SuggestedTokenDao> ratesProvider,
      p0.a.a<SchedulerProvider> schedulerProvider) {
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
