package app.send.amount3;

import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;

import o0.b.w;
import o0.b.y;
import o0.b.z;

public final class FeeSchedulersTransformer<Upstream, Downstream> implements z<BigDecimal, BigDecimal> {
  public static final FeeSchedulersTransformer INSTANCE = new FeeSchedulersTransformer<>();

  /**
   * Same as SchedulersTransformer, but typed to the BigDecimal fee result; it holds no state and
   * is shared.
   */
  @Override public final y<BigDecimal> a(w<BigDecimal> it) {
    r0.s.c.j.e(it, "it");
    return AppExtensionsKt.observeOnMainSingle(it);
  }
}
