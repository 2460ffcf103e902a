/*
 * Shows each emitted item list after filtering it by the presenter's current search query and
 * active filters, via showItemsWithDefault with the arguments false and 2.
 */
package app.filter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class WalletListConsumer<T> implements Consumer {
    public final WalletListPresenter viewModel;

    public WalletListConsumer(WalletListPresenter presenter) {
        this.viewModel = presenter;
    }

    @Override
    public void accept(Object o) {
        List items = (List) o;
        WalletListPresenter presenter = viewModel;
        r0.s.c.j.d(items, "items");
        WalletListPresenter.showItemsWithDefault(presenter, presenter.applyFilters(items, viewModel.searchQuery, viewModel.activeFilters), false, 2);
    }
}
