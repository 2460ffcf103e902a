package app.eos.backup;

import app.analytics.AppExtensionsKt;

import r0.s.c.j;

public final class IoMainTransformer implements o0.b.e {
    /**
     * Holds no state, so this one shared instance serves every stream.
     */
    public static final IoMainTransformer INSTANCE = new IoMainTransformer();

    @Override
    public final o0.b.d a(o0.b.b_2 it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainFlowable(it);
    }
}
