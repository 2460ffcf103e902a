/*
 * Raw-typed counterpart of IntentSingleTransformer. updateExchangeDetails applies it to the zipped
 * Pair single, routing that single through AppExtensionsKt.singleSchedulers.
 */
package app.simplex.transaction;

import app.analytics.AnalyticsTracker;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SingleSchedulerTransformer<Upstream, Downstream> implements SingleTransformer {
    public static final SingleSchedulerTransformer INSTANCE = new SingleSchedulerTransformer();

    public SingleSchedulerTransformer() {
    }

    @Override
    public final SingleSource apply(Single single) {
        r0.s.c.j.e(single, "it");
        return app.analytics.AppExtensionsKt.singleSchedulers(single);
    }
}
