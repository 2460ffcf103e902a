package app.filter;

import android.view.View;

import app.accounts.list.FilterType;

/**
 * The add-wallets screen's buttons: 0 clears the search, 1 opens or closes the filter chips
 * (closing them drops the active filters and redraws the list), 2 to 4 turn a filter on or off.
 */
public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final AddWalletsFragment fragment;

    public ClickListener(int action, AddWalletsFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WalletListPresenter presenter = fragment.getPresenter();
        if (action == 0) {
            presenter.view.clearSearch();
        } else if (action == 1) {
            if (fragment.findViewCached(com.dordeza.android.R.id.layout_wallets_filters).getVisibility() != View.VISIBLE) {
                presenter.view.showFilters();
            } else if (presenter.activeFilters.isEmpty()) {
                presenter.view.hideFilters(new ShowWalletsAction(presenter));
            } else {
                presenter.activeFilters.clear();
                presenter.view.hideFilters(new RefreshWalletListAction(presenter));
            }
        } else {
            presenter.toggleFilter(action == 2 ? FilterType.COINS : action == 3 ? FilterType.ETH_TOKENS : FilterType.EOS_TOKENS);
        }
    }
}
