/*
 * Action that, when run, tells the wallet details view to leave its ETH account editing mode.
 */
package app.wallet.details;

import io.reactivex.functions.Action;

public final class RefreshAction implements Action {
  public final WalletDetailsPresenter presenter;

  public RefreshAction(WalletDetailsPresenter walletDetailsPresenter) {
    this.presenter = walletDetailsPresenter;
  }

  @Override
  public final void run() {
    ((WalletDetailsView) presenter.view).hideEditEthAccountMode();
  }
}
