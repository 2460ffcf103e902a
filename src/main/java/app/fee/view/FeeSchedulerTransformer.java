/*
 * Shared, stateless transformer that hands a fee-amount Single to observeOnMainSingle; updateFee
 * composes its estimate through it so the result reaches the view from there.
 */
package app.fee.view;

import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class FeeSchedulerTransformer<Upstream, Downstream> implements SingleTransformer<BigDecimal, BigDecimal> {
    public static final FeeSchedulerTransformer INSTANCE = new FeeSchedulerTransformer();

    public FeeSchedulerTransformer() {
    }

    @Override
    public final SingleSource<BigDecimal> apply(Single<BigDecimal> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
