/*
 * Wraps one loaded batch of news in a paging Page whose keys are item offsets spaced by the load
 * size. The counts of items before and after are left as Integer.MIN_VALUE, the paging library's
 * marker for an unknown count.
 */
package app.market.feed;

import java.util.List;

import androidx.paging.PagingSource;

import app.market.model2.News;

import io.reactivex.functions.Function;

public final class NewsPageMapper<T, R> implements Function<List<? extends News>, PagingSource.LoadResult<Integer, News>> {
    public final int page;
    public final PagingSource.LoadParams<Integer> params;

    public NewsPageMapper(int page, PagingSource.LoadParams<Integer> params) {
        this.page = page;
        this.params = params;
    }

    @Override
    public final PagingSource.LoadResult<Integer, News> apply(List<? extends News> news) {
        // No previous page at the start, no next page once a load comes back empty
        return new PagingSource.LoadResult.Page<Integer, News>(news, this.page == 0 ? null : Integer.valueOf(Math.max(0, this.page - this.params.getLoadSize())), news.isEmpty() ? null : Integer.valueOf(this.page + this.params.getLoadSize()), Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
