package app.wallet.sell;

import app.analytics.AnalyticsTracker;
import app.wallet.sell2.SellPayment;

import o0.b.w;
import o0.b.y;
import o0.b.z;

/**
 * Delegates to observeOnMainSingle; it holds no state, so one shared INSTANCE is used.
 */
public final class SchedulerTransformer<Upstream, Downstream> implements z<SellPayment, SellPayment> {

    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer<>();

    @Override
    public final y<SellPayment> a(w<SellPayment> it) {
        r0.s.c.j.e(it, "it");
        return AnalyticsTracker.AppExtensionsKt.observeOnMainSingle(it);
    }
}
