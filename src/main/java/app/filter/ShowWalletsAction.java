/*
 * Pushes the presenter's active filters to the view, which is cast to FilterView, without
 * reloading or filtering the list, and returns Unit.
 */
package app.filter;

public final class ShowWalletsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final WalletListPresenter viewModel;

    public ShowWalletsAction(WalletListPresenter presenter) {
        super(0);
        this.viewModel = presenter;
    }

    @Override
    public Object invoke() {
        ((FilterView) this.viewModel.view).selectFilters(viewModel.activeFilters);
        return kotlin.Unit.INSTANCE;
    }
}
