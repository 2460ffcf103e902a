package app.send.address.view;

import app.analytics.AnalyticsTracker;

import o0.b.w;
import o0.b.y;
import o0.b.z;

public final class ThreadTransformer<Upstream, Downstream> implements z<String, String> {
    /**
     * Holds no state, so one shared INSTANCE serves every caller.
     */
    public static final ThreadTransformer INSTANCE = new ThreadTransformer<>();

    @Override
    public final y<String> a(w<String> it) {
        return AnalyticsTracker.observeOnMainSingle(it);
    }
}
