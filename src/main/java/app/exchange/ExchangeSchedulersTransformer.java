/*
 * Transformer for exchange-transaction singles that hands the upstream to
 * AppExtensionsKt.observeOnMainSingle and returns its result. It holds no state, so the one
 * INSTANCE can be reused across calls.
 */
package app.exchange;

import app.analytics.AppExtensionsKt;
import app.exchange2.ExchangeTransaction;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ExchangeSchedulersTransformer<Upstream, Downstream> implements SingleTransformer<ExchangeTransaction, ExchangeTransaction> {
    public static final ExchangeSchedulersTransformer INSTANCE = new ExchangeSchedulersTransformer();

    @Override
    public final SingleSource<ExchangeTransaction> apply(Single<ExchangeTransaction> upstream) {
        r0.s.c.j.e(upstream, "it");
        return AppExtensionsKt.observeOnMainSingle(upstream);
    }
}
