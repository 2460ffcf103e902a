/*
 * Contract for the wallet search screen: the presenter uses it to show filtered entries, toggle
 * the close button and empty-result message, hand back a chosen Coin and close; other calls
 * control the search field and a selection list.
 */
package app.exchange.ui;

import java.util.List;

import app.base.mvp.BaseView;
import app.exchange.model.WalletListItem;
import app.wallet.model3.Coin;

import kotlin.Unit;
import r0.s.b.l;

public interface SearchView extends BaseView {
    void closeView();

    void showNoSearchResultMessage(boolean visible);

    void selectWallet(Coin wallet);

    void showSearch();

    void showCloseSearchButton(boolean visible);

    void clearSearch();

    void hideSearch(kotlin.jvm.functions.Function0<Unit> onHideAnimationEnd);

    void showWallets(List<? extends WalletListItem> wallets);

    void showWalletSelectionView(List<? extends WalletListItem.SelectableWallet> wallets, l<? super WalletListItem.SelectableWallet, Unit> onWalletSelected);

}
