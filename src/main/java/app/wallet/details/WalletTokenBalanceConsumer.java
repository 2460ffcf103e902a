/*
 * Unpacks a pair of an optional ETH wallet and a count, as built by WalletEthCountZipper2. It
 * presents the wallet with the flag true when j.g of the count and 1 is positive; with no wallet,
 * nothing happens.
 */
package app.wallet.details;

import app.wallet.model2.Optional;
import app.wallet.model3.EthWallet;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import r0.s.c.j;

public final class WalletTokenBalanceConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public WalletTokenBalanceConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object obj) {
    Pair pair = (Pair) obj;
    EthWallet wallet = (EthWallet) ((Optional) pair.getFirst()).value;
    if (wallet != null) {
      // The second element must be a Number, or this cast throws.
      WalletDetailsPresenter.presentWallet(presenter, wallet, j.g(((Number) pair.getSecond()).intValue(), 1) > 0);
    }
  }
}
