package app.sell.flow;

import app.analytics.AppExtensionsKt;

/**
 * Applies observeOnMainSingle to a String Single. The shared INSTANCE holds no state.
 */
public final class SchedulerTransformer<Upstream, Downstream> implements o0.b.z<String, String> {
    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer<>();

    @Override // o0.b.z
    public final o0.b.y<String> a(o0.b.w<String> wVar) {
        r0.s.c.j.e(wVar, "it");
        return AppExtensionsKt.observeOnMainSingle(wVar);
    }
}
