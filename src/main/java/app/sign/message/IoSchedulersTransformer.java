package app.sign.message;

import app.analytics.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

/**
 * Hands the hex-decoding chain to applySchedulers; same body as SignSchedulersTransformer.
 */
public final class IoSchedulersTransformer<Upstream, Downstream> implements z<String, String> {
    public static final IoSchedulersTransformer INSTANCE = new IoSchedulersTransformer<>();

    public IoSchedulersTransformer() {
    }

    @Override
    public final y<String> a(w<String> it) {
        return AppExtensionsKt.applySchedulers(it);
    }
}
