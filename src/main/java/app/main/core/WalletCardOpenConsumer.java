/*
 * Opens the wallet screen for the wallet held in an Optional, then logs the
 * wallets_screen_card_open analytics event with null parameters; an empty Optional does neither.
 */
package app.main.core;

import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;

import io.reactivex.functions.Consumer;

public final class WalletCardOpenConsumer<T> implements Consumer<Optional<Coin>> {
  public final WalletsPresenter presenter;

  @Override public void accept(Optional<Coin> optional) {
    Coin wallet = optional.value;
    if (wallet != null) {
      presenter.viewState.showWalletView(wallet);
      AppExtensionsKt.logEvent(presenter.getAnalytics(), "wallets_screen_card_open",
          null);
    }
  }

  public WalletCardOpenConsumer(WalletsPresenter presenter) {
    this.presenter = presenter;
  }
}
