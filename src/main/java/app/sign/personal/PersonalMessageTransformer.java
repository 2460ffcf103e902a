package app.sign.personal;

import app.analytics.AnalyticsTracker.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

import r0.s.c.j;

/**
 * Applies observeOnMainSingle to a String single. It holds no state, so one shared INSTANCE serves
 * all callers.
 */
public final class PersonalMessageTransformer<Upstream, Downstream> implements z<String, String> {
    public static final PersonalMessageTransformer INSTANCE = new PersonalMessageTransformer();

    @Override
    public final y<String> a(w<String> upstream) {
        j.e(upstream, "it");
        return AppExtensionsKt.observeOnMainSingle(upstream);
    }
}
