/*
 * Stateless transformer for the sell-payment Single that hands it to the observeOnMainSingle
 * extension helper and returns that helper's result.
 */
package app.wallet.sell;

import app.analytics.AnalyticsTracker;
import app.wallet.sell2.SellPayment;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SchedulerTransformer<Upstream, Downstream> implements SingleTransformer<SellPayment, SellPayment> {

    /**
     * Holds no state, so this one shared instance serves every compose call.
     */
    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer<>();

    @Override
    public final SingleSource<SellPayment> apply(Single<SellPayment> it) {
        r0.s.c.j.e(it, "it");
        return app.analytics.AppExtensionsKt.observeOnMainSingle(it);
    }
}
