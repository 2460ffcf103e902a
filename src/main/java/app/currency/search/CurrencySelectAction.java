/*
 * Rx Action run when the selection delay ends: it wraps the currency's short name in a
 * FiatCurrency and passes it to selectCurrency on the view read from presenter.C, then calls
 * closeView, so the choice is reported before the screen closes.
 */
package app.currency.search;

import app.wallet.model.Currency2;
import app.wallet.sell2.SellCurrencies.FiatCurrency;

public final class CurrencySelectAction implements io.reactivex.functions.Action {

    public final CurrencySearchPresenter presenter;
    public final Currency2 currency;

    @Override
    public final void run() {
        ExchangeWalletsView view = presenter.C;
        Currency2 from = currency;
        view.selectCurrency(new FiatCurrency(from.shortName));
        presenter.C.closeView();
    }

    public CurrencySelectAction(CurrencySearchPresenter presenter, Currency2 currency) {
        this.presenter = presenter;
        this.currency = currency;
    }
}
