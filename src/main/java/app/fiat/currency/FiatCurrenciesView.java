/*
 * The calls a fiat currency screen accepts: show a currency list, clear its search, and go to
 * settings.
 */
package app.fiat.currency;

import app.base.mvp.BaseView;
import app.wallet.model2.FiatCurrency;

import java.util.List;

public interface FiatCurrenciesView extends BaseView {
    void showCurrencies(List<FiatCurrency> currencies);

    void clearSearch();

    void navigateToSettings();
}
