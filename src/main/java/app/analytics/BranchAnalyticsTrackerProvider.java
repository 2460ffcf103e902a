package app.analytics;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class BranchAnalyticsTrackerProvider
    implements p0.a.a {

  public final p0.a.a<Application> applicationProvider;
  public final p0.a.a<FirebaseAnalytics> analyticsProvider;

  public BranchAnalyticsTrackerProvider(p0.a.a<Application> applicationProvider,
      p0.a.a<FirebaseAnalytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call builds a new tracker from the providers' current values; nothing is cached here.
   */
  @Override public Object get() {
    return new BranchAnalyticsTracker(applicationProvider.get(), analyticsProvider.get());
  }
}
