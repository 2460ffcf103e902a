package app.send.address;

import app.analytics.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;
import r0.s.c.j;

/**
 * Shared stateless transformer that routes a Single's result through observeOnMainSingle.
 */
public final class SingleSchedulerTransformer implements z {
    public static final SingleSchedulerTransformer INSTANCE = new SingleSchedulerTransformer();

    @Override
    public final y a(w it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainSingle(it);
    }


}
