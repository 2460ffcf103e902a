/*
 * Runs after the search panel has collapsed. It empties the search field through the presenter's
 * view, then resets the presenter's query to empty so every currency is shown again.
 */
package app.buy.currencies;

import kotlin.Unit;
import r0.s.c.l;

public final class ClearSearchAction extends l implements kotlin.jvm.functions.Function0 {
    public final ExchangeWalletsPresenter presenter;

    public ClearSearchAction(ExchangeWalletsPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        presenter.view.clearSearch();
        presenter.updateSearchQuery("");
        return Unit.INSTANCE;
    }
}
