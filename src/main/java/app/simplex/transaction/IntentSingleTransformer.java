package app.simplex.transaction;

import android.content.Intent;

import app.analytics.AnalyticsTracker;

import o0.b.w;
import o0.b.y;
import o0.b.z;

public final class IntentSingleTransformer<Upstream, Downstream> implements z<Intent, Intent> {
    public static final IntentSingleTransformer INSTANCE = new IntentSingleTransformer();

    public IntentSingleTransformer() {
    }

    /**
     * Applies the app's Single scheduler setup to an Intent Single. It keeps no state, so one
     * INSTANCE serves all callers.
     */
    @Override
    public final y<Intent> a(w<Intent> single) {
        r0.s.c.j.e(single, "it");
        return AnalyticsTracker.AppExtensionsKt.singleSchedulers(single);
    }
}
