/*
 * Rx combiner for four sources that packs the latest BTC list, ETH list, TON Optional and XDC
 * Optional into one WalletsUseCase.WalletsSnapshot.
 */
package app.wallet.usecase;

import app.wallet.model2.Optional;
import io.reactivex.functions.Function4;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WalletsCombiner<T1, T2, T3, T4, R> implements Function4 {
  public static final WalletsCombiner INSTANCE = new WalletsCombiner();

  /**
   * The argument order must match the order in which the sources are supplied. An element of the
   * wrong type fails with ClassCastException.
   */
  @Override public Object apply(Object btcWallets, Object ethWallets, Object tonWallet, Object xdcWallet) {
    List btc = (List) btcWallets;
    List eth = (List) ethWallets;
    Optional ton = (Optional) tonWallet;
    Optional xdc = (Optional) xdcWallet;
    Intrinsics.checkNotNullParameter(btc, "btc");
    Intrinsics.checkNotNullParameter(eth, "eth");
    Intrinsics.checkNotNullParameter(ton, "ton");
    Intrinsics.checkNotNullParameter(xdc, "xdc");
    return new WalletsUseCase.WalletsSnapshot(btc, eth, ton, xdc);
  }
}
