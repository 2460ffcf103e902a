/*
 * Raw-typed twin of FeeSchedulersTransformer, used by loadSelectedFee, whose Single carries a Pair
 * rather than a BigDecimal. It likewise passes the stream through observeOnMainSingle.
 */
package app.send.amount3;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SchedulersTransformer<Upstream, Downstream> implements SingleTransformer {
  public static final SchedulersTransformer INSTANCE = new SchedulersTransformer<>();

  @Override public final SingleSource apply(Single it) {
    r0.s.c.j.e(it, "it");
    return AppExtensionsKt.observeOnMainSingle(it);
  }
}
