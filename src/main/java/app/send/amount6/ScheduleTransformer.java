package app.send.amount6;

import app.analytics.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

import r0.s.c.j;

/**
 * Stateless, so the shared instance serves every caller.
 */
public final class ScheduleTransformer<Upstream, Downstream> implements z<String, String> {
    public static final ScheduleTransformer transformer = new ScheduleTransformer<>();

    /**
     * Wraps the single with observeOnMainSingle, so its result is delivered where that helper
     * says.
     */
    @Override // o0.b.z
    public final y<String> a(w<String> single) {
        j.e(single, "it");
        return AppExtensionsKt.observeOnMainSingle(single);
    }
}
