/*
 * Drives HistoryPresenter from wallet state events. A start event may show a loading state, while
 * a completion or a fatal error redraws the stored items, filtered when a search query is active.
 * It reads and writes the presenter fields viewAttached, allItems and searchQuery, which
 * HistoryLoadCallback also uses.
 */
package app.activity.list.ui;

import app.wallet.result.WalletState;

import io.reactivex.functions.Consumer;

public final class HistoryEventConsumer<T> implements Consumer {
    public final HistoryPresenter presenter;

    public HistoryEventConsumer(HistoryPresenter historyPresenter) {
        this.presenter = historyPresenter;
    }

    @Override
    public void accept(Object obj) {
        int i;
        WalletState walletState = (WalletState) obj;
        if (walletState instanceof WalletState.WalletsStart) {
            HistoryPresenter historyPresenter = this.presenter;
            // Loading is shown only before any completion has been seen and while no items are
            // stored yet.
            if (!historyPresenter.viewAttached && historyPresenter.allItems.isEmpty()) {
                ((HistoryView) this.presenter.view).showHistoryLoading();
            }
        } else if (walletState instanceof WalletState.Complete) {
            HistoryPresenter historyPresenter2 = this.presenter;
            // Set before the redraw. HistoryLoadCallback reads this flag to decide whether an
            // empty list is shown or ignored.
            historyPresenter2.viewAttached = true;
            boolean z = true;
            if (historyPresenter2.searchQuery.length() != 0) {
                z = false;
            }
            if (z) {
                HistoryPresenter historyPresenter3 = this.presenter;
                historyPresenter3.showItems2(historyPresenter3.allItems);
            } else {
                HistoryPresenter historyPresenter4 = this.presenter;
                historyPresenter4.filterItems(historyPresenter4.allItems);
            }
        } else if (walletState instanceof WalletState.ErrorState.FatalError) {
            // Unlike Complete, a fatal error redraws without setting viewAttached; i is 1 when the
            // query is empty, which picks the unfiltered list.
            if (this.presenter.searchQuery.length() != 0) {
                i = 0;
            } else {
                i = 1;
            }
            if (i != 0) {
                HistoryPresenter historyPresenter5 = this.presenter;
                historyPresenter5.showItems2(historyPresenter5.allItems);
            } else {
                HistoryPresenter historyPresenter6 = this.presenter;
                historyPresenter6.filterItems(historyPresenter6.allItems);
            }
        }
    }
}
