/*
 * Pages the news feed through the gateway, using item offsets as keys. loadSingle fetches one
 * batch starting at the key, NewsPageMapper turns it into a Page with neighbour keys, and
 * NewsErrorMapper turns errors into Error results instead of failing the Single. getRefreshKey
 * picks a restart offset near the position last viewed.
 */
package app.market.feed;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava2.RxPagingSource;

import app.market.model2.News;

import io.reactivex.Single;

public final class NewsPagingSource extends RxPagingSource<Integer, News> {
    public final MarketGateway gateway;

    public NewsPagingSource(MarketGateway marketGateway) {
        this.gateway = marketGateway;
    }

    @Override
    public Single<PagingSource.LoadResult<Integer, News>> loadSingle(PagingSource.LoadParams<Integer> params) {
        Integer key = params.getKey();
        // The first load has no key and starts at offset 0; a null refresh key also ends up here.
        int page = key != null ? key : 0;
        // Tickers are passed as null, and the load size serves as the limit.
        Single<PagingSource.LoadResult<Integer, News>> result = this.gateway.fetchNews(page, params.getLoadSize(), null).map(new NewsPageMapper(page, params)).onErrorReturn(NewsErrorMapper.INSTANCE);
        return result;
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, News> state) {
        // Derive the key from the page closest to the last accessed position
        Integer anchorPosition = state.getAnchorPosition();
        if (anchorPosition != null) {
            PagingSource.LoadResult.Page<Integer, News> closestPage = state.closestPageToPosition(anchorPosition);
            if (closestPage != null) {
                Integer prevKey = closestPage.getPrevKey();
                Integer nextKey = closestPage.getNextKey();
                // Example: with page size 20, a closest page with prevKey 20 refreshes from 40. With
                // only nextKey 40, it refreshes from 20.
                int pageSize = state.getConfig().pageSize;
                if (prevKey != null) {
                    return Integer.valueOf(prevKey.intValue() + pageSize);
                }
                if (nextKey != null) {
                    return Integer.valueOf(nextKey.intValue() - pageSize);
                }
                return null;
            }
            return null;
        }
        // Without an anchor position or a page near it, returning null makes the refreshed load
        // start from offset 0 through the null-key default.
        return null;
    }
}
