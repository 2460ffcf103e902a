/*
 * Presents the XDC wallet held in an Optional with the flag false. An empty Optional is ignored,
 * so nothing is shown until a wallet is present.
 */
package app.wallet.details;

import app.wallet.model2.Optional;
import app.wallet.model3.XdcWallet;

import io.reactivex.functions.Consumer;

public final class WalletLimitConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public WalletLimitConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object obj) {
    XdcWallet xdcWallet = (XdcWallet) ((Optional) obj).value;
    if (xdcWallet != null) {
      WalletDetailsPresenter.presentWallet(presenter, xdcWallet, false);
    }
  }
}
