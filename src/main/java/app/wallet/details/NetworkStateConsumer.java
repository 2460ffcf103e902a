/*
 * Takes an Optional from an RxJava stream, casts its value to BtcvWallet and hands it to
 * WalletDetailsPresenter.presentWallet with false; when the value is null nothing happens.
 */
package app.wallet.details;

import io.reactivex.functions.Consumer;

import app.wallet.model2.Optional;
import app.wallet.model3.BtcvWallet;

public final class NetworkStateConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public NetworkStateConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void accept(Object obj) {
    Optional optional = (Optional) obj;
    BtcvWallet btcvWallet = (BtcvWallet) optional.value;
    if (btcvWallet != null) {
      WalletDetailsPresenter.presentWallet(this.presenter, btcvWallet, false);
    }
  }
}
