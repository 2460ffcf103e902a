package app.buycrypto.wallets;

import java.util.List;

import app.wallet.model3.Coin;
import app.client.main.ui.base.mvp.BaseView;
import app.buy.model.ListItem;
import r0.m;
import r0.s.b.a;
import r0.s.b.l;

/**
 * Screen contract for wallet search. SearchPresenter also implements it and forwards each call
 * unchanged.
 */
public interface SearchView extends BaseView {
    void clearSearch();

    void closeView();

    /**
     * The callback is passed through as is.
     */
    void hideSearch(a<m> callback);

    void selectWallet(Coin wallet);

    void showClearSearchButton(boolean show);

    void showNoSearchResultMessage(boolean show);

    void showSearch();

    void showWalletSelectionView(List<? extends ListItem.WalletItem> list, l<? super ListItem.WalletItem, m> onWalletSelected);

    void showWallets(List<? extends ListItem> list);
}
