/*
 * Tracks wallet analytics through Firebase and Branch. init must run first: it keeps the
 * application that flush logs against, initializes Firebase and sets up Branch. setUserId stores
 * the wallet id and passes it to Firebase as the user id. track adds that id to each event bundle
 * before logging it to Firebase. flush logs one Branch "wallet_create" event with the same id.
 */
package app.analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.branch.referral.Branch;
import io.branch.referral.util.BranchEvent;

import r0.s.c.j;

/**
 * Sends analytics data to Firebase and Branch.
 */
public final class BranchAnalyticsTracker implements AnalyticsTracker {

  public final FirebaseAnalytics firebaseAnalytics;
  public final Application application;
  /**
   * Read by both track and flush, so events logged before setUserId carry the initial value; each
   * setUserId call replaces it.
   */
  public String walletId = "";

  /**
   * Set only in init, and flush needs it non-null.
   */
  public Application currentApplication;

  public BranchAnalyticsTracker(Application application, FirebaseAnalytics fireBaseAnalytics) {
    j.e(application, "application");
    j.e(fireBaseAnalytics, "firebaseAnalytics");
    this.application = application;
    this.firebaseAnalytics = fireBaseAnalytics;
  }

  @Override public void setUserId(final String userId) {
    j.e(userId, "userId");
    walletId = userId;
    // The id goes to the instance obtained from the application, not to the injected
    // firebaseAnalytics field that track logs through.
    FirebaseAnalytics.getInstance(application).setUserId(walletId);
  }

  @Override public void track(String eventName, Bundle data) {
    j.e(eventName, "event");
    j.e(data, "bundle");
    // Changes the caller's bundle in place, and replaces any wallet_id the caller had already put
    // there.
    data.putString("wallet_id", walletId);
    firebaseAnalytics.logEvent(eventName, data);
  }

  @Override public void flush() {
    final BranchEvent eventName = new BranchEvent("wallet_create");
    final String unitId = walletId;
    eventName.addCustomDataProperty("wallet_id", unitId);
    Application currentApplication = this.currentApplication;
    // Calling flush before init takes this branch and ends in an exception instead of logging.
    if (currentApplication == null) {
      j.k("mApplication");
      throw null;
    }
    // Nothing is sent before Branch is set up in init.
    eventName.logEvent(currentApplication);
  }

  @Override public void init(final Application app) {
    j.e(app, "app");
    currentApplication = app;
    FirebaseApp.initializeApp(app);
    // Sets up the shared Branch instance.
    Branch.getAutoInstance(app);
  }

}
