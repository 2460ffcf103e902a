package app.filter;

import app.accounts.list.FilterType;
import app.accounts.list.WalletListItem;
import app.wallet.model3.Coin;
import java.util.List;
import java.util.Set;

/**
 * FilterPresenter implements this interface too. Any method added here must be implemented there,
 * with a command class that matches the others.
 */
public interface FilterView extends b.c.a.f {
    void showItems(List<? extends WalletListItem> items, boolean animated);

    void showNoSearchResult(boolean visible);

    void walletsAdded(List<? extends Coin> wallets);

    void hideFilters(r0.s.b.a<r0.m> callback);

    void showClearSearchButton(boolean visible);

    void showFilters();

    void changeEthAccountName(String name, r0.s.b.l<? super String, r0.m> callback);

    void selectFilters(Set<? extends FilterType> selected);

    void clearSearch();
}
