/*
 * Callback for the add-wallets screen that opens the send screen for the first listed wallet that
 * is not an InactiveWallet, reaching the view through the SecondaryWalletConsumer that created it.
 */
package app.main.core;

import app.wallet.model3.Coin;
import app.wallet.model3.InactiveWallet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SecondaryWalletHandler extends Lambda<Unit> implements Function1<List<? extends Coin>, Unit> {
  public final SecondaryWalletConsumer presenter;

  @Override public Unit invoke(List<? extends Coin> wallets) {
    for (Coin wallet : wallets) {
      // With [InactiveWallet, BtcWallet] the BtcWallet is shown; a null element also passes this
      // test and ends the loop without showing anything.
      if (!(wallet instanceof InactiveWallet)) {
        if (wallet != null) {
          presenter.presenter.viewState.showSendView(wallet);
        }
        break;
      }
    }

    return Unit.INSTANCE;
  }

  public SecondaryWalletHandler(SecondaryWalletConsumer presenter) {
    super(1);
    this.presenter = presenter;
  }
}
