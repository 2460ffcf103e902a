/*
 * Unwraps an Optional from an RxJava stream as a BchWallet and presents it through
 * WalletDetailsPresenter.presentWallet with false; a null value is skipped, so empty emissions
 * change nothing.
 */
package app.wallet.details;

import io.reactivex.functions.Consumer;

import app.wallet.model2.Optional;
import app.wallet.model3.BchWallet;

public final class WalletInfoConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public WalletInfoConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void accept(Object obj) {
    Optional optional = (Optional) obj;
    BchWallet bchWallet = (BchWallet) optional.value;
    if (bchWallet != null) {
      WalletDetailsPresenter.presentWallet(this.presenter, bchWallet, false);
    }
  }
}
