/*
 * Prints a rates load error's stack trace, then wraps the error in a paging Error result so the
 * load Single completes normally; one shared instance with no state serves all loads.
 */
package app.market.feed;

import androidx.paging.PagingSource;

import app.market.model2.MarketRate;

import io.reactivex.functions.Function;

public final class RatesErrorMapper<T, R> implements Function<Throwable, PagingSource.LoadResult<Integer, MarketRate>> {
    public static final RatesErrorMapper INSTANCE = new RatesErrorMapper();

    public RatesErrorMapper() {
    }

    @Override
    public final PagingSource.LoadResult<Integer, MarketRate> apply(Throwable it) {
        it.printStackTrace();
        return new PagingSource.LoadResult.Error<Integer, MarketRate>(it);
    }
}
