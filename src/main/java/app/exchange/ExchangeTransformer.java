/*
 * Used through compose on a Single of ExchangeTransaction, it returns the Single as
 * observeOnMainSingle gives it back and adds nothing else.
 */
package app.exchange;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ExchangeTransformer<Upstream, Downstream> implements SingleTransformer<app.exchange2.ExchangeTransaction, app.exchange2.ExchangeTransaction> {
    /**
     * Keeps no state, so a single shared instance is enough.
     */
    public static final app.exchange.ExchangeTransformer INSTANCE = new app.exchange.ExchangeTransformer();

    public ExchangeTransformer() {
    }

    @Override // SingleTransformer
    public final SingleSource<app.exchange2.ExchangeTransaction> apply(Single<app.exchange2.ExchangeTransaction> it) {
        r0.s.c.j.e(it, "it");
        return app.analytics.AppExtensionsKt.observeOnMainSingle(it);
    }
}
