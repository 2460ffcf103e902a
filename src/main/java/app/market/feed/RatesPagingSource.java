/*
 * Pages one category's coin list in market-rank order through the gateway, with item offsets as
 * keys. loadSingle fetches a batch from the key, RatesPageMapper builds the Page and its neighbour
 * keys, and RatesErrorMapper turns failures into Error results. getRefreshKey chooses the offset
 * to restart from after invalidation.
 */
package app.market.feed;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava2.RxPagingSource;

import app.market.model2.MarketRate;
import app.market.model2.SortField;

import io.reactivex.Single;

public final class RatesPagingSource extends RxPagingSource<Integer, MarketRate> {
    public final MarketGateway gateway;
    /**
     * Passed to fetchRates as its coinType, so each source instance serves a single category.
     */
    public final String category;

    public RatesPagingSource(MarketGateway marketGateway, String category) {
        this.gateway = marketGateway;
        this.category = category;
    }

    @Override
    public Single<PagingSource.LoadResult<Integer, MarketRate>> loadSingle(PagingSource.LoadParams<Integer> params) {
        Integer key = params.getKey();
        // No key on the first load means offset 0; a null refresh key also ends up here.
        int page = key != null ? key : 0;
        Single<PagingSource.LoadResult<Integer, MarketRate>> result = this.gateway.fetchRates(page, params.getLoadSize(), SortField.MARKET_RANK, this.category, null).map(new RatesPageMapper(page, params)).onErrorReturn(RatesErrorMapper.INSTANCE);
        return result;
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, MarketRate> state) {
        // Derive the key from the page closest to the last accessed position
        Integer anchorPosition = state.getAnchorPosition();
        if (anchorPosition != null) {
            PagingSource.LoadResult.Page<Integer, MarketRate> closestPage = state.closestPageToPosition(anchorPosition);
            if (closestPage != null) {
                Integer prevKey = closestPage.getPrevKey();
                Integer nextKey = closestPage.getNextKey();
                // Example: with a page size of 20, a closest page with prevKey 20 refreshes from 40.
                // With only nextKey 40, it refreshes from 20.
                if (prevKey != null) {
                    return Integer.valueOf(prevKey.intValue() + state.getConfig().pageSize);
                }
                if (nextKey != null) {
                    return Integer.valueOf(nextKey.intValue() - state.getConfig().pageSize);
                }
                return null;
            }
            return null;
        }
        // A null result from any branch makes the refreshed load start from offset 0 through the
        // null-key default.
        return null;
    }
}
