package app.send.amount3;

import app.analytics.AppExtensionsKt;

import o0.b.w;
import o0.b.y;
import o0.b.z;

public final class SchedulersTransformer<Upstream, Downstream> implements z {
  public static final SchedulersTransformer INSTANCE = new SchedulersTransformer<>();

  /**
   * Applies observeOnMainSingle. It holds no state, so one shared instance serves every
   * subscription.
   */
  @Override public final y a(w it) {
    r0.s.c.j.e(it, "it");
    return AppExtensionsKt.observeOnMainSingle(it);
  }
}
