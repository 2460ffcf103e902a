/*
 * Stateless BiFunction that pairs a BuyLimits and a Coin into a BuyPresenter.CurrencyWalletPair,
 * as a zip needs. The shared INSTANCE serves every caller, and a null argument throws.
 */
package app.buy.paycard;

import app.buy.model2.BuyLimits;
import app.wallet.model3.Coin;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyWalletZipper<T1, T2, R> implements BiFunction {
  public static final CurrencyWalletZipper INSTANCE = new CurrencyWalletZipper<>();

  @Override
  public Object apply(Object currency, Object wallet) {
    Intrinsics.checkNotNullParameter((BuyLimits) currency, "currency");
    Intrinsics.checkNotNullParameter((Coin) wallet, "wallet");
    return new BuyPresenter.CurrencyWalletPair((BuyLimits) currency, (Coin) wallet);
  }
}
