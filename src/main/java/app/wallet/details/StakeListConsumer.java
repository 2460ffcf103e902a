/*
 * Sets the invest button from a stake list. The button is locked only when the list is non-empty
 * and the stake that g.j picks has reinvest off; in every other case it is unlocked.
 */
package app.wallet.details;

import app.wallet.stake.Stake;

import java.util.List;

import io.reactivex.functions.Consumer;

import r0.n.g;
import r0.s.c.j;

public final class StakeListConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public StakeListConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object obj) {
    List stakes = (List) obj;
    // An empty list skips the check and unlocks, so a wallet with no stakes keeps the button
    // usable.
    if (!stakes.isEmpty()) {
      j.d(stakes, "it");
      if (!((Stake) g.j(stakes)).reinvest) {
        ((WalletDetailsView) presenter.view).lockInvestButton();
        return;
      }
    }
    ((WalletDetailsView) presenter.view).unlockInvestButton();
  }
}
