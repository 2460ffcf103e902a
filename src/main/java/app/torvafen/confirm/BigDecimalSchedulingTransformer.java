package app.torvafen.confirm;

import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;

import o0.b.w;
import o0.b.y;
import o0.b.z;

import r0.s.c.j;

public final class BigDecimalSchedulingTransformer<Upstream, Downstream> implements z<BigDecimal, BigDecimal> {
    /**
     * Stateless, so one shared instance serves every Single. Its only step is observeOnMainSingle.
     */
    public static final BigDecimalSchedulingTransformer INSTANCE = new BigDecimalSchedulingTransformer<>();

    @Override
    public final y<BigDecimal> a(w<BigDecimal> wVar) {
        j.e(wVar, "it");
        return AppExtensionsKt.observeOnMainSingle(wVar);
    }
}
