/*
 * Hands each Single it is given to AppExtensionsKt.observeOnMainSingle and returns the result; its
 * one shared instance is used for FeePresenter.calculateFee.
 */
package app.send.address;

import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import r0.s.c.j;

public final class BigDecimalSchedulerTransformer implements SingleTransformer<BigDecimal, BigDecimal> {
    public static final BigDecimalSchedulerTransformer INSTANCE = new BigDecimalSchedulerTransformer();

    @Override
    public final SingleSource<BigDecimal> apply(Single<BigDecimal> it) {
        j.e(it, "it");
        // Typed to BigDecimal, so it fits only single fee results and not the Pair that
        // onSendClick computes.
        return AppExtensionsKt.observeOnMainSingle(it);
    }


}
