/*
 * Maps each wallet list to a WalletsState by counting BtcWallet and EthWallet instances in two
 * passes. A count above one sets the matching flag, and the list itself passes through unchanged.
 */
package app.receive;

import io.reactivex.functions.Function;

import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthWallet;

import java.util.Iterator;
import java.util.List;

public final class WalletsStateMapper<T, R> implements o0.b.d0.j {
  @Override
  public Object apply(Object o) {
    List<? extends Coin> wallets = (List<? extends Coin>) o;
    int btcCount;
    // An empty list gives 0, the same result the loop would give.
    if (wallets.isEmpty()) {
      btcCount = 0;
    } else {
      btcCount = 0;

      Iterator<? extends Coin> iterator = wallets.iterator();
      while (iterator.hasNext()) {
        // a negative count means the counter overflowed
        if (iterator.next() instanceof BtcWallet && ++btcCount < 0) {
          r0.n.g.D();
          // If the call above returns, throw null raises a NullPointerException.
          throw null;
        }
      }
    }

    // Example: [Btc, Btc, Eth] gives btcCount 2, so true, and ethCount 1, so false.
    boolean hasMultipleBtcWallets = btcCount > 1;
    int ethCount;
    if (wallets.isEmpty()) {
      ethCount = 0;
    } else {
      ethCount = 0;

      Iterator<? extends Coin> iterator = wallets.iterator();
      while (iterator.hasNext()) {
        if (iterator.next() instanceof EthWallet && ++ethCount < 0) {
          r0.n.g.D();
          throw null;
        }
      }
    }

    boolean hasMultipleEthWallets = ethCount > 1;
    return new ReceivePresenter.WalletsState(wallets, hasMultipleBtcWallets, hasMultipleEthWallets);
  }

  public static final WalletsStateMapper INSTANCE = new WalletsStateMapper<>();
}
