/*
 * Holds the full currency list and the current search query for the currency picker, and pushes
 * filtered results to its WalletsView. The list and the wallet name are fixed at construction.
 * updateSearchQuery replaces the query, refilters, and sets the empty-result and close-button
 * state. The fragment and SearchButtonAction read searchQuery and flip searchActive directly.
 */
package app.buy.currencies;

import android.os.Bundle;

import com.dordeza.android.App;

import java.util.ArrayList;
import java.util.List;

import app.base.mvp.BasePresenter;
import app.buy.model.Currency2;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import kotlin.text.StringsKt;
import r0.s.c.j;

public final class ExchangeWalletsPresenter extends BasePresenter<WalletsView> {
    public final List<Currency2> currencies;
    /**
     * Starts empty. It is kept so that the redraw after a selection applies the same filter.
     */
    public String searchQuery;
    /**
     * Flipped by SearchButtonAction after each show or hide; nothing in this class changes it.
     */
    public boolean searchActive;
    public final String selectedWalletName;

    public ExchangeWalletsPresenter(List<Currency2> currencies, String selectedWalletName) {
        super();
        j.e(currencies, "currencies");
        j.e(selectedWalletName, "selectedWalletName");
        this.currencies = currencies;
        this.selectedWalletName = selectedWalletName;
        AppComponent component = (AppComponent) App.getAppComponent();
        searchQuery = "";
    }

    @Override
    public void onFirstViewAttach() {
        ((WalletsView) view).showCurrencies(filterCurrencies(currencies, searchQuery), selectedWalletName);
    }

    // Keeps the currencies whose code or name contains the query, ignoring case
    public final List<Currency2> filterCurrencies(List<Currency2> arrayList, String str) {
        List<Currency2> arrayList2 = new ArrayList<>();
        // With query "us", a currency coded USD matches on its code, and one whose name contains
        // "US" matches on the name. A null name leaves only the code test. An empty query keeps
        // every item.
        for (Currency2 currency : arrayList) {
            String code = currency.limit.currency;
            boolean matches = true;
            if (!StringsKt.contains(code, str, true)) {
                String name = currency.fullName;
                if (name == null || !StringsKt.contains(name, str, true)) {
                    matches = false;
                }
            }
            if (matches) {
                arrayList2.add(currency);
            }
        }
        return arrayList2;
    }

    public final void updateSearchQuery(String str) {
        j.e(str, "query");
        searchQuery = str;
        List<Currency2> filterCurrencies = filterCurrencies(currencies, str);
        // The close button shows only for a non-empty query, and the empty-result text only when
        // nothing matches, for example query "zz" with no matching currency.
        view.setCloseSearchButtonVisible(str.length() > 0);
        view.setNoSearchResultVisible(filterCurrencies.isEmpty());
        ((WalletsView) view).showCurrencies(filterCurrencies, selectedWalletName);
        boolean z = false;
        // Only non-empty queries are tracked, so clearing the field sends no analytics event.
        if (str.length() > 0) {
            z = true;
        }
        if (z) {
            Bundle bundle = new Bundle();
            bundle.putString("coin", str);
            getAnalytics().track("buy_fiat_change_search", bundle);
        }
    }
}
