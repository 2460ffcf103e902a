/*
 * Re-selects the presenter's active filters in the view, then shows allItems filtered by the
 * current search query and active filters, passing true to showItems, and returns Unit.
 */
package app.filter;

public final class RefreshWalletListAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final WalletListPresenter viewModel;

    public RefreshWalletListAction(WalletListPresenter presenter) {
        super(0);
        this.viewModel = presenter;
    }

    @Override
    public Object invoke() {
        ((FilterView) this.viewModel.view).selectFilters(viewModel.activeFilters);
        viewModel.showItems(viewModel.applyFilters(viewModel.allItems, viewModel.searchQuery, viewModel.activeFilters), true);
        return kotlin.Unit.INSTANCE;
    }
}
