/*
 * Uses the same key scheme as the news pages: keys are item offsets spaced by the load size, and
 * Integer.MIN_VALUE marks the before and after counts as unknown to the paging library.
 */
package app.market.feed;

import java.util.List;

import androidx.paging.PagingSource;

import app.market.model2.MarketRate;

import io.reactivex.functions.Function;

public final class RatesPageMapper<T, R> implements Function<List<? extends MarketRate>, PagingSource.LoadResult<Integer, MarketRate>> {
    public final int page;
    public final PagingSource.LoadParams<Integer> params;

    public RatesPageMapper(int page, PagingSource.LoadParams<Integer> params) {
        this.page = page;
        this.params = params;
    }

    @Override
    public final PagingSource.LoadResult<Integer, MarketRate> apply(List<? extends MarketRate> rates) {
        // No previous page at the start, no next page once a load comes back empty
        return new PagingSource.LoadResult.Page<Integer, MarketRate>(rates, this.page == 0 ? null : Integer.valueOf(Math.max(0, this.page - this.params.getLoadSize())), rates.isEmpty() ? null : Integer.valueOf(this.page + this.params.getLoadSize()), Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
