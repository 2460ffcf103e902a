/*
 * Last step of MarketWatchlistFactory.invoke. It takes the list of fetched rates and returns the
 * holder gateway's updateCoins result, which flatMapCompletable subscribes to.
 */
package app.market.watchlist.usecase;

import java.util.List;

import r0.s.c.j;

public final class RatesFetchMapper<T, R> implements o0.b.d0.j {
    public final MarketWatchlistFactory holder;

    public RatesFetchMapper(MarketWatchlistFactory holder) {
        this.holder = holder;
    }

    @Override public Object apply(Object o) {
        List rates = (List) o;
        j.e(rates, "rates");
        return this.holder.marketGateway.updateCoins(rates);
    }
}
