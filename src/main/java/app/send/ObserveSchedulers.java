package app.send;

import app.analytics.AppExtensionsKt;

/**
 * Stateless and shared through INSTANCE; it applies observeOnMainSingle to a String single.
 */
public final class ObserveSchedulers<Upstream, Downstream> implements o0.b.z<String, String> {

    public static final ObserveSchedulers INSTANCE = new ObserveSchedulers();

    @Override
    public final o0.b.y<String> a(o0.b.w<String> it) {
        r0.s.c.j.e(it, "it");
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
