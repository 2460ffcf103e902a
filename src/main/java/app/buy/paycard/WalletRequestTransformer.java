/*
 * Stateless SingleTransformer applied with compose to a BuyPayment Single. It only passes the
 * Single through applySchedulers, so that step is kept in one shared INSTANCE.
 */
package app.buy.paycard;

import app.buy.model2.BuyPayment;
import app.analytics.AppExtensionsKt;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class WalletRequestTransformer<Upstream, Downstream> implements SingleTransformer<BuyPayment, BuyPayment> {
  public static final WalletRequestTransformer INSTANCE = new WalletRequestTransformer<>();

  @Override
  public final SingleSource<BuyPayment> apply(Single<BuyPayment> it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return AppExtensionsKt.applySchedulers(it);
  }
}
