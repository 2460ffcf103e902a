package app.simplex.transaction;

import app.analytics.AnalyticsTracker;

import o0.b.w;
import o0.b.y;
import o0.b.z;

public final class SingleSchedulerTransformer<Upstream, Downstream> implements z {
    public static final SingleSchedulerTransformer INSTANCE = new SingleSchedulerTransformer();

    public SingleSchedulerTransformer() {
    }

    /**
     * Same scheduler setup as IntentSingleTransformer, but raw-typed so it fits the zipped pair
     * Single.
     */
    @Override
    public final y a(w single) {
        r0.s.c.j.e(single, "it");
        return AnalyticsTracker.AppExtensionsKt.singleSchedulers(single);
    }
}
