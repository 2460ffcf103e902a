/*
 * Takes a pair of an optional ETH token and a count, as built by WalletEthCountZipper2. It
 * presents the token with the flag true when j.g of the count and 1 is positive, and ignores an
 * empty optional.
 */
package app.wallet.details;

import app.wallet.model2.Optional;
import app.wallet.model3.EthToken;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import r0.s.c.j;

public final class WalletEthBalanceConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public WalletEthBalanceConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object obj) {
    Pair pair = (Pair) obj;
    EthToken token = (EthToken) ((Optional) pair.getFirst()).value;
    if (token != null) {
      // The second element must be a Number, or this cast throws.
      WalletDetailsPresenter.presentWallet(presenter, token, j.g(((Number) pair.getSecond()).intValue(), 1) > 0);
    }
  }
}
