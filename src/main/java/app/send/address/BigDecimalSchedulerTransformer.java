package app.send.address;

import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;

import o0.b.w;
import o0.b.y;
import o0.b.z;
import r0.s.c.j;

/**
 * Same as SingleSchedulerTransformer, but typed for BigDecimal, so fee results reach subscribers
 * without a cast.
 */
public final class BigDecimalSchedulerTransformer implements z<BigDecimal, BigDecimal> {
    public static final BigDecimalSchedulerTransformer INSTANCE = new BigDecimalSchedulerTransformer();

    @Override
    public final y<BigDecimal> a(w<BigDecimal> it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainSingle(it);
    }


}
