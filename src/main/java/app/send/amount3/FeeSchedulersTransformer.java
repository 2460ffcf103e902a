/*
 * Typed transformer for the fee-amount Single in SendPresenter.calculateFee. compose hands the
 * Single to observeOnMainSingle and continues with whatever that returns. One shared instance
 * serves every call because it keeps no state.
 */
package app.send.amount3;

import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class FeeSchedulersTransformer<Upstream, Downstream> implements SingleTransformer<BigDecimal, BigDecimal> {
  public static final FeeSchedulersTransformer INSTANCE = new FeeSchedulersTransformer<>();

  @Override public final SingleSource<BigDecimal> apply(Single<BigDecimal> it) {
    r0.s.c.j.e(it, "it");
    return AppExtensionsKt.observeOnMainSingle(it);
  }
}
