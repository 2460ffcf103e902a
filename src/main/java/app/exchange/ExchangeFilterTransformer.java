/*
 * Applied to a Single of ExchangeTransaction through compose, it returns that Single passed
 * through observeOnMainSingle, with no other step.
 */
package app.exchange;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ExchangeFilterTransformer<Upstream, Downstream> implements SingleTransformer<app.exchange2.ExchangeTransaction, app.exchange2.ExchangeTransaction> {
    /**
     * One stateless shared instance, reused wherever the transformer is needed.
     */
    public static final app.exchange.ExchangeFilterTransformer INSTANCE = new app.exchange.ExchangeFilterTransformer();

    public ExchangeFilterTransformer() {
    }

    @Override // SingleTransformer
    public final SingleSource<app.exchange2.ExchangeTransaction> apply(Single<app.exchange2.ExchangeTransaction> it) {
        // The only work is the hand-off on the next line.
        r0.s.c.j.e(it, "it");
        return app.analytics.AppExtensionsKt.observeOnMainSingle(it);
    }
}
