/*
 * Presents the TON wallet held in an Optional with the flag false. An empty Optional is ignored,
 * so nothing is shown until a wallet is present.
 */
package app.wallet.details;

import app.wallet.model2.Optional;
import app.wallet.model3.TonWallet;

import io.reactivex.functions.Consumer;

public final class WalletRewardConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public WalletRewardConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object obj) {
    TonWallet reward = (TonWallet) ((Optional) obj).value;
    if (reward != null) {
      WalletDetailsPresenter.presentWallet(presenter, reward, false);
    }
  }
}
