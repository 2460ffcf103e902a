package app.main.core;

import app.analytics.AnalyticsTracker;

import o0.b.w;
import o0.b.y;
import o0.b.z;

/**
 * Applies the shared schedulers from applySchedulers to the user id stream.
 */
public final class UserIdTransformer<Upstream, Downstream> implements z<String, String> {
  public static final UserIdTransformer INSTANCE = new UserIdTransformer<>();

  @Override public final y<String> a(w<String> it) {
    return AnalyticsTracker.AppExtensionsKt.applySchedulers(it);
  }
}
