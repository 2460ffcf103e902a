/*
 * Replaces the presenter's current wallet with each emitted Coin, so later tab updates look for
 * the new wallet's key.
 */
package app.receive;

import io.reactivex.functions.Consumer;

import app.wallet.model3.Coin;

public final class WalletUpdater<T> implements Consumer {
  @Override
  public void accept(Object o) {
    Coin newWallet = (Coin) o;
    this.presenter.wallet = newWallet;
  }

  public WalletUpdater(ReceivePresenter presenter) {
    this.presenter = presenter;
  }

  public final ReceivePresenter presenter;
}
