/*
 * Declares the calls a filter screen accepts: item lists, search and filter visibility, wallet
 * additions and account renaming.
 */
package app.filter;

import com.arellomobile.mvp.MvpView;

import app.accounts.list.FilterType;
import app.accounts.list.WalletListItem;
import app.wallet.model3.Coin;
import java.util.List;
import java.util.Set;

/**
 * Extends b.c.a.f, the type each command's a(view) receives before casting to FilterView.
 */
public interface FilterView extends b.c.a.f {
    void showItems(List<? extends WalletListItem> items, boolean animated);

    void showNoSearchResult(boolean visible);

    void walletsAdded(List<? extends Coin> wallets);

    /**
     * The callback is passed through by the state class without being invoked.
     */
    void hideFilters(kotlin.jvm.functions.Function0<kotlin.Unit> callback);

    void showClearSearchButton(boolean visible);

    void showFilters();

    void changeEthAccountName(String name, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback);

    void selectFilters(Set<? extends FilterType> selected);

    void clearSearch();
}
