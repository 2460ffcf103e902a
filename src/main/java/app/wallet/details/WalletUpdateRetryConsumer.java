/*
 * Presents the EosWallet inside each emitted Optional via WalletDetailsPresenter.presentWallet;
 * like WalletUpdateConsumer it passes true, where the other single-Optional consumers here pass
 * false, and a null value is ignored.
 */
package app.wallet.details;

import io.reactivex.functions.Consumer;

import app.wallet.model2.Optional;
import app.wallet.model3.EosWallet;

public final class WalletUpdateRetryConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public WalletUpdateRetryConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void accept(Object obj) {
    Optional optional = (Optional) obj;
    EosWallet eosWallet = (EosWallet) optional.value;
    if (eosWallet != null) {
      WalletDetailsPresenter.presentWallet(this.presenter, eosWallet, true);
    }
  }
}
