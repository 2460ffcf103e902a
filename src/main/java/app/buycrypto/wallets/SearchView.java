/*
 * Lists the calls the wallet search screen accepts. SearchPresenter implements each one with a
 * matching command class, so a new method here needs a new command there too.
 */
package app.buycrypto.wallets;

import java.util.List;

import app.wallet.model3.Coin;
import app.base.mvp.BaseView;
import app.buy.model.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SearchView extends BaseView {
    void clearSearch();

    void closeView();

    /**
     * The callback is handed through as is.
     */
    void hideSearch(Function0<Unit> callback);

    void selectWallet(Coin wallet);

    void showClearSearchButton(boolean show);

    void showNoSearchResultMessage(boolean show);

    void showSearch();

    void showWalletSelectionView(List<? extends ListItem.WalletItem> list, Function1<? super ListItem.WalletItem, Unit> onWalletSelected);

    void showWallets(List<? extends ListItem> list);
}
