/*
 * Receives an Optional from an RxJava stream, casts its value to DogeWallet and passes it to
 * WalletDetailsPresenter.presentWallet with false; a null value means nothing is presented.
 */
package app.wallet.details;

import io.reactivex.functions.Consumer;

import app.wallet.model2.Optional;
import app.wallet.model3.DogeWallet;

public final class EthAccountConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public EthAccountConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void accept(Object obj) {
    Optional optional = (Optional) obj;
    DogeWallet dogeWallet = (DogeWallet) optional.value;
    if (dogeWallet != null) {
      WalletDetailsPresenter.presentWallet(this.presenter, dogeWallet, false);
    }
  }
}
