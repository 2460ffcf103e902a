package app.send;

import app.analytics.AppExtensionsKt;
import app.eos.model2.PushTransactionModel;

public final class ResponseResultTransformer<Upstream, Downstream>
    implements o0.b.z<PushTransactionModel, PushTransactionModel> {
  /**
   * Keeps no state, so one shared raw-typed INSTANCE applies observeOnMainSingle for every caller.
   */
  public static final ResponseResultTransformer INSTANCE = new ResponseResultTransformer();

  @Override public final o0.b.y<PushTransactionModel> a(o0.b.w<PushTransactionModel> it) {
    return AppExtensionsKt.observeOnMainSingle(it);
  }
}
