/*
 * Shows the receive screen for the wallet held in an Optional, or, when the Optional is empty,
 * opens the add-wallets screen with a FirstWalletHandler that continues to the receive screen.
 */
package app.main.core;

import app.wallet.model2.Optional;
import app.wallet.model3.Coin;

import io.reactivex.functions.Consumer;

public final class DefaultWalletConsumer<T> implements Consumer<Optional<Coin>> {
  public final WalletsPresenter presenter;

  @Override public void accept(Optional<Coin> optional) {
    Coin coin = optional.value;
    if (coin == null) {
      presenter.viewState.showAddWalletsView(new FirstWalletHandler(this));
    } else {
      presenter.viewState.showReceiveView(coin);
    }
  }

  public DefaultWalletConsumer(WalletsPresenter presenter) {
    this.presenter = presenter;
  }
}
