/*
 * Opens the send screen for the wallet held in an Optional, or, when it is empty, opens the
 * add-wallets screen with a SecondaryWalletHandler that continues to the send screen.
 */
package app.main.core;

import app.wallet.model2.Optional;
import app.wallet.model3.Coin;

import io.reactivex.functions.Consumer;

public final class SecondaryWalletConsumer<T> implements Consumer<Optional<Coin>> {
  public final WalletsPresenter presenter;

  @Override public void accept(Optional<Coin> optional) {
    Coin coin = optional.value;
    if (coin == null) {
      presenter.viewState.showAddWalletsView(new SecondaryWalletHandler(this));
    } else {
      presenter.viewState.showSendView(coin);
    }
  }

  public SecondaryWalletConsumer(WalletsPresenter presenter) {
    this.presenter = presenter;
  }
}
