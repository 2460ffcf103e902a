package app.exchange.details.presenter;

import app.analytics.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

import r0.s.c.j;

/**
 * A stateless single shared instance. It is applied to the incoming link request before its result
 * is consumed.
 */
public final class ProgressTransformer<Upstream, Downstream> implements z<String, String> {
    public static final ProgressTransformer INSTANCE_TRANSFORMER = new ProgressTransformer();

    @Override
    public final y<String> a(w<String> it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
