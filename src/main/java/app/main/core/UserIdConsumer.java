/*
 * Stores a received user id on the presenter's analytics tracker; onFirstViewAttach subscribes it
 * to the user-id Single.
 */
package app.main.core;

import app.analytics.AnalyticsTracker;

import io.reactivex.functions.Consumer;

public final class UserIdConsumer<T> implements Consumer<String> {
  public final WalletsPresenter presenter;

  @Override public void accept(String userId) {
    AnalyticsTracker analytics = presenter.getAnalytics();
    analytics.setUserId(userId);
  }

  public UserIdConsumer(WalletsPresenter presenter) {
    this.presenter = presenter;
  }
}
