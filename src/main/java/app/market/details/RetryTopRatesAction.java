/*
 * Retry callback given to the view after a failed top-five load; it reruns loadTopFiveRates with
 * the query captured at failure time, not the current searchQuery.
 */
package app.market.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r0.s.c.l;

public final class RetryTopRatesAction extends l implements Function0 {

    public final MarketRatesPresenter presenter;

    public final String query;

    @Override
    public Object invoke() {
        presenter.loadTopFiveRates(query);
        return Unit.INSTANCE;
    }

    public RetryTopRatesAction(MarketRatesPresenter presenter, String query) {
        super(0);
        this.presenter = presenter;
        this.query = query;
    }
}
