package app.sign.message;

import app.analytics.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

/**
 * Hands the signing chain to applySchedulers; one shared INSTANCE, no state.
 */
public final class SignSchedulersTransformer<Upstream, Downstream> implements z<String, String> {
    public static final SignSchedulersTransformer INSTANCE = new SignSchedulersTransformer<>();

    public SignSchedulersTransformer() {
    }

    @Override
    public final y<String> a(w<String> it) {
        return AppExtensionsKt.applySchedulers(it);
    }
}
