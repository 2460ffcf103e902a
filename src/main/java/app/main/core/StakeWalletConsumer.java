/*
 * Takes a stake paired with an optional wallet, as StakeWalletPairer produces, and shows the stake
 * screen for both; the stake must be present, while a missing wallet is replaced by a placeholder
 * TonWallet.
 */
package app.main.core;

import app.wallet.model2.Optional;
import app.wallet.stake.Stake;
import app.wallet.model3.Coin;
import app.wallet.model3.TonWallet;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class StakeWalletConsumer<T> implements Consumer<Pair<Optional<Stake>, Optional<Coin>>> {
  public final WalletsPresenter presenter;

  @Override public void accept(Pair<Optional<Stake>, Optional<Coin>> pair) {
    MainView view = presenter.viewState;
    Stake stake = pair.getFirst().value;
    // Throws NullPointerException when the stake Optional is empty, so the view is never reached
    // without a stake.
    Intrinsics.checkNotNull(stake);
    Coin stakeWallet = pair.getSecond().value;
    if (stakeWallet == null) {
      stakeWallet = new TonWallet(null, null, null, false, null, null, 0, 0, 0, 0, 0L, null, null, "", null, null, 0,
          122879);
    }
    view.showStakeView(stake, stakeWallet);
  }

  public StakeWalletConsumer(WalletsPresenter presenter) {
    this.presenter = presenter;
  }
}
