package app.sell.flow;

import app.extensions.Extensions;
import r0.s.c.j;

/**
 * Holds no state, so one shared INSTANCE serves everywhere. It applies the app's schedulers to a
 * String Single.
 */
public final class SingleSchedulerTransformer<Upstream, Downstream> implements o0.b.z<String, String> {
    public static final SingleSchedulerTransformer INSTANCE = new SingleSchedulerTransformer<>();

    @Override
    public final o0.b.y<String> a(o0.b.w<String> wVar) {
        j.e(wVar, "it");
        return Extensions.applySchedulers(wVar);
    }
}
