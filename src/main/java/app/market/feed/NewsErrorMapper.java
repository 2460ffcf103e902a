/*
 * Turns any error from a news load into a paging Error result carrying that Throwable, so the load
 * Single succeeds and the paging library reports the failure instead.
 */
package app.market.feed;

import androidx.paging.PagingSource;

import app.market.model2.News;

import io.reactivex.functions.Function;

public final class NewsErrorMapper<T, R> implements Function<Throwable, PagingSource.LoadResult<Integer, News>> {
    public static final NewsErrorMapper INSTANCE = new NewsErrorMapper();

    public NewsErrorMapper() {
    }

    @Override
    public final PagingSource.LoadResult<Integer, News> apply(Throwable it) {
        return new PagingSource.LoadResult.Error<Integer, News>(it);
    }
}
