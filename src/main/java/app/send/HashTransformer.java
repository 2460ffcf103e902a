/*
 * Shared stateless transformer that passes a Single of String through observeOnMainSingle, so send
 * chains can reuse it via compose.
 */
package app.send;

import app.analytics.AppExtensionsKt;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class HashTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {
  public static final HashTransformer INSTANCE = new HashTransformer();

  @Override public final SingleSource<String> apply(Single<String> it) {
    return AppExtensionsKt.observeOnMainSingle(it);
  }
}
