/*
 * Reloads whichever list the presenter's filter selects, reading the presenter's searchQuery at
 * call time rather than a captured query; ordinals outside 0 to 2 load nothing.
 */
package app.market.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r0.s.c.l;

public final class ReloadRatesAction extends l implements Function0 {

    public final MarketRatesPresenter presenter;

    @Override
    public Object invoke() {
        // ordinal 0 pages all rates, 1 loads the watchlist, 2 the top five rates
        switch (presenter.filter.ordinal()) {
            case 0:
                presenter.loadPagingRates(presenter.searchQuery);
                break;

            case 1:
                presenter.loadWatchlistRates(presenter.searchQuery);
                break;

            case 2:
                presenter.loadTopFiveRates(presenter.searchQuery);
                break;
        }
        // Returns Unit because callers use it as a Kotlin Function0.
        return Unit.INSTANCE;
    }

    public ReloadRatesAction(MarketRatesPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
