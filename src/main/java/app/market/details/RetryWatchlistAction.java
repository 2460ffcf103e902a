/*
 * Retry callback given to the view after a failed watchlist load; invoking it reruns
 * loadWatchlistRates with the query captured when the load failed.
 */
package app.market.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r0.s.c.l;

public final class RetryWatchlistAction extends l implements Function0 {

    public final MarketRatesPresenter presenter;

    public final String query;

    @Override
    public Object invoke() {
        presenter.loadWatchlistRates(query);
        return Unit.INSTANCE;
    }

    public RetryWatchlistAction(MarketRatesPresenter presenter, String query) {
        super(0);
        this.presenter = presenter;
        this.query = query;
    }
}
