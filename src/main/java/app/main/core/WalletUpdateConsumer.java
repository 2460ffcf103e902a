package app.main.core;

import app.wallet.model2.Optional;
import app.wallet.model3.InactiveWallet;

import o0.b.d0.d;

/**
 * Shows the inactive EOS view only when an inactive wallet is present. An empty Optional does
 * nothing.
 */
public final class WalletUpdateConsumer<T> implements d<Optional<InactiveWallet>> {
  public final WalletsPresenter presenter;

  @Override public void c(Optional<InactiveWallet> value) {
    InactiveWallet wallet = value.value;
    if (wallet != null) {
      presenter.viewState.showInactiveEosView(wallet);
    }
  }

  public WalletUpdateConsumer(WalletsPresenter presenter) {
    this.presenter = presenter;
  }
}
