/*
 * Provider that resolves a Context from the injected provider on each get and returns
 * FirebaseAnalytics.getInstance for it, which is the library's shared analytics instance.
 */
package di.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import r0.s.c.j;

public final class FirebaseAnalyticsProvider implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;

    public FirebaseAnalyticsProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The Context is fetched on each call, not at construction.
        Context context = this.contextProvider.get();
        j.e(context, "context");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        j.d(instance, "FirebaseAnalytics.getInstance(context)");
        return instance;
    }
}
