/*
 * Stores each loaded history list on the presenter and redraws it, either whole or filtered by the
 * current search query.
 */
package app.activity.list.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class HistoryLoadCallback<T> implements Consumer {
    public final HistoryPresenter presenter;

    public HistoryLoadCallback(HistoryPresenter historyPresenter) {
        this.presenter = historyPresenter;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        HistoryPresenter historyPresenter = this.presenter;
        historyPresenter.allItems = list;
        // An empty list that arrives while viewAttached is false is stored but not shown. Once the
        // flag is set, an empty list hides the no-results message and shows the empty-history
        // message.
        if (historyPresenter.viewAttached || !list.isEmpty()) {
            if (list.isEmpty()) {
                ((HistoryView) this.presenter.view).hideNoSearchResultMessage();
                ((HistoryView) this.presenter.view).showEmptyHistoryMessage();
                return;
            }
            boolean z = true;
            if (this.presenter.searchQuery.length() != 0) {
                z = false;
            }
            if (z) {
                HistoryPresenter historyPresenter2 = this.presenter;
                historyPresenter2.showItems2(historyPresenter2.allItems);
            } else {
                HistoryPresenter historyPresenter3 = this.presenter;
                historyPresenter3.filterItems(historyPresenter3.allItems);
            }
        }
    }
}
