package app.send;

import app.analytics.AppExtensionsKt;

/**
 * Shared stateless instance that hands each String stream to observeOnMainSingle.
 */
public final class StringThreadTransformer<Upstream, Downstream> implements o0.b.z<String, String> {
    public static final app.send.StringThreadTransformer INSTANCE = new app.send.StringThreadTransformer();

    @Override
    public final o0.b.y<String> a(o0.b.w<String> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
