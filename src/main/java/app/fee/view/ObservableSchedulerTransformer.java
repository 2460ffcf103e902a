/*
 * Raw-typed counterpart of FeeSchedulerTransformer for Singles of any type. applySelectedFee uses
 * it because its result is a Pair, not a BigDecimal.
 */
package app.fee.view;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ObservableSchedulerTransformer<Upstream, Downstream> implements SingleTransformer {
    public static final ObservableSchedulerTransformer INSTANCE = new ObservableSchedulerTransformer();

    public ObservableSchedulerTransformer() {
    }

    @Override
    public final SingleSource apply(Single it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
