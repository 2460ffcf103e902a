/*
 * Declares the four screen updates the search presenter can request; WalletsSearchFragment
 * implements them and WalletsViewState mirrors them.
 */
package app.exchange.wallets;

import app.base.mvp.BaseView;
import app.wallet.model.Wallet;

import java.util.List;

public interface WalletsSearchView extends BaseView {
    void clearSearch();

    void setClearSearchButtonVisible(boolean visible);

    void showNoSearchResult(boolean visible);

    void showWallets(List<Wallet> wallets);
}
