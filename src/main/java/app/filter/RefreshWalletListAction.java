package app.filter;

/**
 * Re-selects the active filters in the view, then redraws all items through the current query and
 * filters.
 */
public final class RefreshWalletListAction extends r0.s.c.l implements r0.s.b.a {
    public final WalletListPresenter viewModel;

    public RefreshWalletListAction(WalletListPresenter presenter) {
        super(0);
        this.viewModel = presenter;
    }

    @Override
    public Object invoke() {
        ((WalletsView) this.viewModel.view).selectFilters(viewModel.activeFilters);
        viewModel.showItems(viewModel.applyFilters(viewModel.allItems, viewModel.searchQuery, viewModel.activeFilters), true);
        return r0.m.a;
    }
}
