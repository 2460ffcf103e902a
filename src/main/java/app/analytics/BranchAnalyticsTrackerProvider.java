/*
 * Builds a new BranchAnalyticsTracker on each get call, taking the application and
 * FirebaseAnalytics from the two injected providers at that moment. Nothing is cached, so the
 * walletId set on one tracker is not seen by another.
 */
package app.analytics;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class BranchAnalyticsTrackerProvider
    implements javax.inject.Provider {

  public final javax.inject.Provider<Application> applicationProvider;
  public final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;

  public BranchAnalyticsTrackerProvider(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public Object get() {
    return new BranchAnalyticsTracker(applicationProvider.get(), analyticsProvider.get());
  }
}
