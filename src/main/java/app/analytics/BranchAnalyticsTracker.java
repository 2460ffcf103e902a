package app.analytics;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import b.i.c.g;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import o0.a.b.d;
import o0.a.b.e;
import o0.a.b.h;
import o0.a.b.l;

import org.json.JSONException;

import r0.s.c.j;

/**
 * Sends analytics data to Firebase and Branch.
 */
public final class BranchAnalyticsTracker implements AnalyticsTracker {

  public final FirebaseAnalytics firebaseAnalytics;
  public final Application application;
  /**
   * Replaced by setUserId; until then track and flush send this initial value.
   */
  public String walletId = "";

  /**
   * Set only by init, and flush needs it, so init must run before flush or flush throws.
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
    // Stored first so that later track and flush calls tag their events with this id.
    walletId = userId;
    FirebaseAnalytics.getInstance(application).a.zzn(walletId);
  }

  @Override public void track(String eventName, Bundle data) {
    j.e(eventName, "event");
    j.e(data, "bundle");
    // This writes into the caller's Bundle and overwrites any wallet_id already in it.
    data.putString("wallet_id", walletId);
    firebaseAnalytics.a.zzg(eventName, data);
  }

  @Override public void flush() {
    final o0.a.b.r0.c eventName = new o0.a.b.r0.c("wallet_create");
    final String unitId = walletId;
    // A JSON failure is only printed, and the method goes on without wallet_id in the event.
    try {
      eventName.e.put("wallet_id", unitId);
    } catch (JSONException ex) {
      ex.printStackTrace();
    }
    Application currentApplication = this.currentApplication;
    if (currentApplication == null) {
      j.k("mApplication");
      throw null;
    }
    String requestPath = eventName.b ? "v2/event/standard" : "v2/event/custom";
    // Nothing is sent when d.g() gives null.
    if (d.g() != null) {
      d.g().j(eventName.new a(currentApplication, requestPath));
    }
  }

  @Override public void init(final Application app) {
    j.e(app, "app");
    // Stored before the setup below so that flush can use it later.
    currentApplication = app;
    g.e(app);
    // Sets up the shared Branch instance.
    d.w = true;
    boolean testModeOff = !l.a(app);
    d existing = d.v;
    String preinstallPath = null;
    // Only the first init builds the shared instance; later calls go straight to the preinstall
    // step.
    if (existing == null) {
      d.v = new d(app.getApplicationContext());
      boolean testMode = l.a(app);
      l.a = testModeOff ? false : testMode;
      String branchKey;
      if (TextUtils.isEmpty(null)) {
        String keyName;
        // In test mode the test key is read first, and the live key is used if it is missing.
        if (l.a) {
          keyName = "io.branch.sdk.BranchKey.test";
        } else {
          keyName = "io.branch.sdk.BranchKey";
        }
        // The key is read from manifest meta-data, else from a string resource of the same name.
        branchKey = null;
        try {
          ApplicationInfo applicationInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128);
          Bundle metaData = applicationInfo.metaData;
          if (metaData != null) {
            branchKey = metaData.getString(keyName);
            if (branchKey == null && l.a) {
              branchKey = applicationInfo.metaData.getString("io.branch.sdk.BranchKey");
            }
          }
        } catch (Exception ex) {
          // no key in the meta-data
        }
        // The string resource is tried only when the meta-data gave no key.
        if (TextUtils.isEmpty(branchKey)) {
          try {
            Resources resources = app.getResources();
            branchKey = resources.getString(resources.getIdentifier(keyName, "string", app.getPackageName()));
          } catch (Exception ex) {
            // no key in the resources
          }
        }
      } else {
        branchKey = null;
      }
      if (TextUtils.isEmpty(branchKey) ? d.v.b_5.B("bnc_no_value") : d.v.b_5.B(branchKey)) {
        d.v.i.clear();
        d.v.f_3.a();
      }
      d.v.d_4 = app.getApplicationContext();
      d.w = true;
      d branch = d.v;
      Objects.requireNonNull(branch);
      try {
        app.unregisterActivityLifecycleCallbacks(branch.r = new e());
        app.registerActivityLifecycleCallbacks(branch.r);
        d.x_2 = true;
      } catch (NoSuchMethodError | NoClassDefFoundError ex) {
        d.x_2 = false;
        d.w = false;
      }
    }
    d branch = d.v;
    if (branch != null) {
      // Preinstall path from the system properties, if any.
      try {
        // android.os.SystemProperties is hidden API, so it is reached by reflection; any failure
        // leaves the path null.
        preinstallPath = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
            .invoke(null, "io.branch.preinstall.apps.path");
      } catch (Exception ex) {
        // property not available
      }
      if (!TextUtils.isEmpty(preinstallPath)) {
        // The path is handled on a new thread, not on the caller's.
        new Thread(new h(preinstallPath, branch, app)).start();
      }
    }
  }

}
