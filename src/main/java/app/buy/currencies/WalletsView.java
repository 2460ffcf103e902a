/*
 * Declares the calls ExchangeWalletsPresenter makes on its screen: showing filtered currencies,
 * toggling the search panel, close button and empty-result text, reporting a selection, and
 * closing.
 */
package app.buy.currencies;

import java.util.List;

import app.base.mvp.BaseView;
import app.buy.model.Currency2;
import kotlin.Unit;

public interface WalletsView extends BaseView {
    void showCurrencies(List<Currency2> currencies, String walletName);

    void setNoSearchResultVisible(boolean visible);

    void showSearch();

    void closeView();

    void setCloseSearchButtonVisible(boolean visible);

    void selectCurrency(Currency2 currency);

    void clearSearch();

    void hideSearch(kotlin.jvm.functions.Function0<Unit> callback);
}
