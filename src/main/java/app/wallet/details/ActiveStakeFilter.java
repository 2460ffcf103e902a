/*
 * Narrows a stake list to the stakes of the presenter's current wallet: a stake is kept when j.a
 * on its coinShortName and the wallet's short name holds. Order is kept, an empty input gives an
 * empty list, and the wallet is read afresh on each call.
 */
package app.wallet.details;

import io.reactivex.functions.Function;

import app.wallet.stake.Stake;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import r0.s.c.j;

public final class ActiveStakeFilter<T, R> implements o0.b.d0.j {
  public final WalletDetailsPresenter presenter;

  public ActiveStakeFilter(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object obj) {
    List stakes = (List) obj;
    ArrayList activeStakes = new ArrayList();
    Iterator iterator = stakes.iterator();
    while (iterator.hasNext()) {
      Object next = iterator.next();
      if (j.a(((Stake) next).coinShortName, presenter.wallet.getShortName())) {
        activeStakes.add(next);
      }
    }
    return activeStakes;
  }
}
