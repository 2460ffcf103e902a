/*
 * Turns each WalletsState into two view calls. It finds where the presenter's wallet sits in the
 * list, shows the tabs with that index, then shows the matching list entry as selected.
 */
package app.receive;

import io.reactivex.functions.Consumer;

import app.wallet.model3.Coin;

import java.util.Iterator;
import java.util.List;

public final class TabsUpdater<T> implements Consumer {
  @Override
  public void accept(Object o) {
    ReceivePresenter.WalletsState state = (ReceivePresenter.WalletsState) o;
    int index = 0;
    Iterator<Coin> iterator = state.wallets.iterator();

    // position of the presenter's current wallet, -1 when it is not in the list
    while (true) {
      if (!iterator.hasNext()) {
        // Example: keys [a, b, c] with current key b stop at index 1; a key that is not in the
        // list ends here with -1.
        index = -1;
        break;
      }
      if (r0.s.c.j.a(iterator.next().getKey(), presenter.wallet.getKey())) {
        break;
      }
      ++index;
    }

    presenter.view.showTabs(state.wallets, index, state.hasMultipleBtcWallets,
        state.hasMultipleEthWallets);
    ReceiveView view = presenter.view;
    List<Coin> wallets = state.wallets;
    // When index is -1, the presenter's own wallet is shown instead.
    view.showWallet(index >= 0 && index <= r0.n.g.l(wallets) ? wallets.get(index) : presenter.wallet,
        true);
  }

  public TabsUpdater(ReceivePresenter presenter) {
    this.presenter = presenter;
  }

  public final ReceivePresenter presenter;
}
