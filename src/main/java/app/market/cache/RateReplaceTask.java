/*
 * Holds a RateDao and a rates list so an RxJava Action can run the replacement later; each run()
 * calls replace with the same list.
 */
package app.market.cache;

import io.reactivex.functions.Action;

import app.market.block.MarketRates;

import java.util.List;

public final class RateReplaceTask implements io.reactivex.functions.Action {
    public final RateDao dao;
    public final List<MarketRates> items;

    public RateReplaceTask(RateDao dao, List<MarketRates> items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public void run() {
        dao.replace(items);
    }
}
