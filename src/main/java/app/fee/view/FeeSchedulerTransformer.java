package app.fee.view;

import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;

import o0.b.w;
import o0.b.y;
import o0.b.z;

/**
 * Same as ObservableSchedulerTransformer but typed for BigDecimal; updateFee uses it so the fee
 * callback passes through observeOnMainSingle.
 */
public final class FeeSchedulerTransformer<Upstream, Downstream> implements z<BigDecimal, BigDecimal> {
    public static final FeeSchedulerTransformer INSTANCE = new FeeSchedulerTransformer();

    public FeeSchedulerTransformer() {
    }

    @Override
    public final y<BigDecimal> a(w<BigDecimal> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
