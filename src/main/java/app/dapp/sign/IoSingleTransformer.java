package app.dapp.sign;

import app.analytics.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

public final class IoSingleTransformer<Upstream, Downstream> implements z<String, String> {

    /**
     * Holds no fields, so one shared instance serves every caller.
     */
    public static final IoSingleTransformer instance = new IoSingleTransformer();

    @Override
    public final y<String> a(w<String> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
