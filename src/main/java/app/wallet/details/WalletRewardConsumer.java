package app.wallet.details;

import app.wallet.model2.Optional;
import app.wallet.model3.TonWallet;

import o0.b.d0.d;

public final class WalletRewardConsumer<T> implements d {
  public final WalletDetailsPresenter presenter;

  public WalletRewardConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void c(Object obj) {
    TonWallet reward = (TonWallet) ((Optional) obj).value;
    // An empty Optional presents nothing, and this path always passes false as the flag.
    if (reward != null) {
      WalletDetailsPresenter.presentWallet(presenter, reward, false);
    }
  }
}
