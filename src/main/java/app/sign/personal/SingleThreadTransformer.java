package app.sign.personal;

import app.analytics.AnalyticsTracker.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

import r0.s.c.j;

/**
 * Same body as PersonalMessageTransformer. It is applied to the signature single in
 * SignAnimationListener.
 */
public final class SingleThreadTransformer<Upstream, Downstream> implements z<String, String> {
    public static final SingleThreadTransformer INSTANCE = new SingleThreadTransformer();

    @Override
    public final y<String> a(w<String> upstream) {
        j.e(upstream, "it");
        return AppExtensionsKt.observeOnMainSingle(upstream);
    }
}
