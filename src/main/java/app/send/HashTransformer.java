package app.send;

import app.analytics.AppExtensionsKt;

public final class HashTransformer<Upstream, Downstream> implements o0.b.z<String, String> {
  /**
   * Keeps no state, so one shared instance applies observeOnMainSingle to String streams.
   */
  public static final HashTransformer INSTANCE = new HashTransformer();

  @Override public final o0.b.y<String> a(o0.b.w<String> it) {
    return AppExtensionsKt.observeOnMainSingle(it);
  }
}
