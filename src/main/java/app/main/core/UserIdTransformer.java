/*
 * Shared SingleTransformer that hands the user-id Single to AppExtensionsKt.applySchedulers and
 * returns the result; onFirstViewAttach applies it with compose before subscribing UserIdConsumer.
 */
package app.main.core;

import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class UserIdTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {
  public static final UserIdTransformer INSTANCE = new UserIdTransformer<>();

  @Override public final SingleSource<String> apply(Single<String> it) {
    return AppExtensionsKt.applySchedulers(it);
  }
}
