/*
 * Stateless SingleTransformer singleton that TorvaFenPresenter.loadRamPrice composes onto the
 * Single<BigDecimal> price stream; it delegates to AppExtensionsKt.observeOnMainSingle, so that
 * helper decides where the price and error callbacks run.
 */
package app.torvafen.confirm;

import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import r0.s.c.j;

public final class BigDecimalSchedulingTransformer<Upstream, Downstream> implements SingleTransformer<BigDecimal, BigDecimal> {
    public static final BigDecimalSchedulingTransformer INSTANCE = new BigDecimalSchedulingTransformer<>();

    @Override
    public final SingleSource<BigDecimal> apply(Single<BigDecimal> wVar) {
        j.e(wVar, "it");
        return AppExtensionsKt.observeOnMainSingle(wVar);
    }
}
