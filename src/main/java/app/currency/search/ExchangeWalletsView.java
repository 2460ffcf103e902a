/*
 * View contract driven by the presenter: list display, no-results and clear-button visibility,
 * clearing the search, reporting a selection, and closing.
 */
package app.currency.search;

import java.util.List;

import app.base.mvp.BaseView;
import app.wallet.model.Currency2;
import app.wallet.sell2.SellCurrencies.FiatCurrency;

public interface ExchangeWalletsView extends BaseView {

     void clearSearch();

     void closeView();

     void selectCurrency(FiatCurrency currency);

     void showCurrencies(List<Currency2> currencies, String walletName);

     void showNoSearchResultMessage(boolean visible);

     void showClearSearchButton(boolean visible);
}
