/*
 * Declares what a rates screen can be told to do: show or hide loading, a loading error with an
 * action, an empty search result and an empty watchlist message; take rows as a list or as paged
 * data; open one rate's details.
 */
package app.market.details;

import java.util.List;

import androidx.annotation.NonNull;

import app.base.mvp.BaseView;
import app.market.model.RatesListItem;
import app.market.model2.MarketRate;

import androidx.paging.PagingData;

import kotlin.Unit;

public interface RatesView
        extends
        BaseView
{

    void showRateDetailsView( MarketRate rateDetails );

    void showLoadingError( @NonNull kotlin.jvm.functions.Function0<Unit> action );

    void showNoSearchResult();

    void showPagingData( @NonNull PagingData<RatesListItem> pagingData );

    void showLoading();

    void hideLoading();

    void hideNoSearchResult();

    void showEmptyWatchlistMessage();

    void showRates( @NonNull final List<? extends RatesListItem> rates );

    void hideLoadingError();

    void hideEmptyWatchlistMessage();
}
