/*
 * Shows the inactive EOS view for the InactiveWallet held in an Optional; an empty Optional leaves
 * the screen unchanged.
 */
package app.main.core;

import app.wallet.model2.Optional;
import app.wallet.model3.InactiveWallet;

import io.reactivex.functions.Consumer;

public final class WalletUpdateConsumer<T> implements Consumer<Optional<InactiveWallet>> {
  public final WalletsPresenter presenter;

  @Override public void accept(Optional<InactiveWallet> value) {
    InactiveWallet wallet = value.value;
    if (wallet != null) {
      presenter.viewState.showInactiveEosView(wallet);
    }
  }

  public WalletUpdateConsumer(WalletsPresenter presenter) {
    this.presenter = presenter;
  }
}
