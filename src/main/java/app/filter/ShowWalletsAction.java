package app.filter;

/**
 * Only syncs the view's filter selection and leaves the item list untouched.
 */
public final class ShowWalletsAction extends r0.s.c.l implements r0.s.b.a {
    public final WalletListPresenter viewModel;

    public ShowWalletsAction(WalletListPresenter presenter) {
        super(0);
        this.viewModel = presenter;
    }

    @Override
    public Object invoke() {
        ((WalletsView) this.viewModel.view).selectFilters(viewModel.activeFilters);
        return r0.m.a;
    }
}
