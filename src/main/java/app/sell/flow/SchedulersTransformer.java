package app.sell.flow;

import app.analytics.AppExtensionsKt;

/**
 * Used by the EthToken path of loadSellOrderInfo. It routes the single through
 * observeOnMainSingle.
 */
public final class SchedulersTransformer<Upstream, Downstream> implements o0.b.z<String, String> {
    public static final SchedulersTransformer INSTANCE = new SchedulersTransformer<>();

    @Override
    public final o0.b.y<String> a(o0.b.w<String> single) {
        r0.s.c.j.e(single, "it");
        return AppExtensionsKt.observeOnMainSingle(single);
    }
}
