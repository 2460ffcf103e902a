/*
 * Callback for the add-wallets screen that opens the receive screen for the first listed wallet
 * that is not an InactiveWallet, reaching the view through the DefaultWalletConsumer that created
 * it.
 */
package app.main.core;

import app.wallet.model3.Coin;
import app.wallet.model3.InactiveWallet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirstWalletHandler extends Lambda<Unit> implements Function1<List<? extends Coin>, Unit> {
  public final DefaultWalletConsumer presenter;

  @Override public Unit invoke(List<? extends Coin> wallets) {
    for (Coin wallet : wallets) {
      if (!(wallet instanceof InactiveWallet)) {
        // A null element also passes the instanceof test, so it ends the search without showing
        // anything.
        if (wallet != null) {
          presenter.presenter.viewState.showReceiveView(wallet);
        }
        break;
      }
    }

    return Unit.INSTANCE;
  }

  public FirstWalletHandler(DefaultWalletConsumer presenter) {
    super(1);
    this.presenter = presenter;
  }
}
