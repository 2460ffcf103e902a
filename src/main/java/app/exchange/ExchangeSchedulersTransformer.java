package app.exchange;

import app.analytics.AppExtensionsKt;
import app.exchange2.ExchangeTransaction;

/**
 * A shared stateless instance that applies AppExtensionsKt.observeOnMainSingle to any
 * ExchangeTransaction single.
 */
public final class ExchangeSchedulersTransformer<Upstream, Downstream> implements o0.b.z<ExchangeTransaction, ExchangeTransaction> {
    public static final ExchangeSchedulersTransformer INSTANCE = new ExchangeSchedulersTransformer();

    @Override
    public final o0.b.y<ExchangeTransaction> a(o0.b.w<ExchangeTransaction> upstream) {
        r0.s.c.j.e(upstream, "it");
        return AppExtensionsKt.observeOnMainSingle(upstream);
    }
}
