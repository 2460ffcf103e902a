/*
 * Listens for wallet state events and shows the presenter's current transactions again when a
 * synced or error event names the wallet the presenter shows. Other states, and events for other
 * wallets, change nothing.
 */
package app.history.ui;

import app.wallet.result.WalletState;
import app.wallet.model3.Coin;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class WalletEventRefreshConsumer<T> implements Consumer<WalletState> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(WalletState state) {
    if (state instanceof WalletState.WalletSynced) {
      String syncedName = ((WalletState.WalletSynced) state).getSyncedWallet().getName();
      Coin wallet = this.presenter.wallet;
      // Names are compared null-tolerantly; with no presenter wallet the right side is null, so
      // only an event wallet with a null name would match.
      if (Intrinsics.areEqual(syncedName, wallet != null ? wallet.getName() : null)) {
        HistoryPresenter.showGroupedHistory(this.presenter, this.presenter.transactions);
        return;
      }
    }
    if (state instanceof WalletState.WalletError) {
      String failedName = ((WalletState.WalletError) state).getWallet().getName();
      Coin wallet = this.presenter.wallet;
      if (Intrinsics.areEqual(failedName, wallet != null ? wallet.getName() : null)) {
        HistoryPresenter.showGroupedHistory(this.presenter, this.presenter.transactions);
      }
    }
  }

  public WalletEventRefreshConsumer(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
