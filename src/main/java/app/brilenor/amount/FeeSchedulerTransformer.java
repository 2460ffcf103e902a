/*
 * The Single transformer that updateFee uses. apply passes the fee Single through
 * AppExtensionsKt.observeOnMainSingle, and the one field-free INSTANCE is shared by every call.
 */
package app.brilenor.amount;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.math.BigDecimal;

public final class FeeSchedulerTransformer<Upstream, Downstream> implements SingleTransformer<BigDecimal, BigDecimal> {
    
    public static final FeeSchedulerTransformer INSTANCE;

    static {
        INSTANCE = new FeeSchedulerTransformer();
    }

    @Override
    public final SingleSource<BigDecimal> apply(Single<BigDecimal> it) {
        return AppExtensionsKt.observeOnMainSingle(it);
    }
}
