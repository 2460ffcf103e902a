package app.main.core;

import app.analytics.AnalyticsTracker;

import o0.b.d0.d;

/**
 * Passes each received user id to the presenter's analytics tracker.
 */
public final class UserIdConsumer<T> implements d<String> {
  public final WalletsPresenter presenter;

  @Override public void c(String userId) {
    AnalyticsTracker analytics = presenter.getAnalytics();
    analytics.setUserId(userId);
  }

  public UserIdConsumer(WalletsPresenter presenter) {
    this.presenter = presenter;
  }
}
