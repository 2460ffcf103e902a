/*
 * Casts the value inside each emitted Optional to BnbWallet and, if it is present, passes it to
 * WalletDetailsPresenter.presentWallet with false; an empty Optional leaves the presenter
 * untouched.
 */
package app.wallet.details;

import io.reactivex.functions.Consumer;

import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;

public final class WalletTransactionsConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public WalletTransactionsConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void accept(Object obj) {
    Optional optional = (Optional) obj;
    BnbWallet bnbWallet = (BnbWallet) optional.value;
    if (bnbWallet != null) {
      WalletDetailsPresenter.presentWallet(this.presenter, bnbWallet, false);
    }
  }
}
