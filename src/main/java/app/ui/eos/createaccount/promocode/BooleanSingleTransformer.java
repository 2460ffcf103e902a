/*
 * Adapts a Single<Boolean> for RxJava compose by passing it to observeOnMainSingle and returning
 * that result. The shared INSTANCE holds no state, so one object serves every caller.
 */
package app.ui.eos.createaccount.promocode;

import app.analytics.AnalyticsTracker;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class BooleanSingleTransformer<Upstream, Downstream> implements SingleTransformer<Boolean, Boolean> {

    public static final BooleanSingleTransformer INSTANCE = new BooleanSingleTransformer();

    @Override
    public final SingleSource<Boolean> apply(Single<Boolean> it) {
        return app.analytics.AppExtensionsKt.observeOnMainSingle(it);
    }
}
