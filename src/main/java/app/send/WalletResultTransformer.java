/*
 * Shared stateless transformer passing a Single of PushTransactionModel through
 * observeOnMainSingle, leaving the emitted model unchanged, for reuse by compose in send chains.
 */
package app.send;

import app.analytics.AppExtensionsKt;
import app.eos.model2.PushTransactionModel;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class WalletResultTransformer<Upstream, Downstream>
    implements SingleTransformer<PushTransactionModel, PushTransactionModel> {
  public static final WalletResultTransformer INSTANCE = new WalletResultTransformer();

  @Override public final SingleSource<PushTransactionModel> apply(Single<PushTransactionModel> it) {
    return AppExtensionsKt.observeOnMainSingle(it);
  }
}
