/*
 * Runs after an Ethereum account rename completes. It reloads the wallet items with no key and, on
 * the main thread, filters them by the presenter's search query and active filters and shows them.
 * It then records an analytics event with the renamed account's index, reading the presenter and
 * the account from the RenameAccountFunction that created it.
 */
package app.filter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import android.os.Bundle;

import java.util.List;

import unnamed.ErrorLogger;

public final class LoadItemsAndTrackRunnable implements io.reactivex.functions.Action {
    public final RenameAccountFunction handler;

    public LoadItemsAndTrackRunnable(RenameAccountFunction renameAccountFunction) {
        this.handler = renameAccountFunction;
    }

    @Override
    public final void run() {
        Single single = WalletListPresenter.loadWalletItems(this.handler.viewModel, null);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        single.observeOn(scheduler).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                List items = (List) o;
                WalletListPresenter presenter = LoadItemsAndTrackRunnable.this.handler.viewModel;
                r0.s.c.j.d(items, "items");
                // The event is tracked only after the list has been shown; if loading fails, the
                // error action runs and no event is sent.
                WalletListPresenter.showItemsWithDefault(presenter, presenter.applyFilters(items, presenter.searchQuery, presenter.activeFilters), false, 2);
                Bundle args = new Bundle();
                args.putString("coin", "ETH");
                args.putInt("index", LoadItemsAndTrackRunnable.this.handler.account.accountIndex);
                LoadItemsAndTrackRunnable.this.handler.viewModel.getAnalytics().track("add_wallets_new_account_renamed", args);
            }
        }, ErrorLogger.PRINT_ERROR_ACTION);
    }
}
