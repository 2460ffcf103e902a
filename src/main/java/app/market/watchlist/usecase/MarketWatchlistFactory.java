/*
 * Refreshes the stored watchlist. It reads the watched coins once, has WatchlistRatesMapper fetch
 * current rates for their tickers, then has RatesFetchMapper write those rates back through
 * updateCoins.
 */
package app.market.watchlist.usecase;

import app.market.feed.MarketGateway;

import r0.s.c.j;

public final class MarketWatchlistFactory {
    public final MarketGateway marketGateway;
    public final MarketWatchlistUseCase watchlistUseCase;

    public MarketWatchlistFactory(MarketWatchlistUseCase watchlistUseCase, MarketGateway marketGateway) {
        j.e(watchlistUseCase, "getMarketWatchlistUseCase");
        j.e(marketGateway, "marketGateway");
        this.watchlistUseCase = watchlistUseCase;
        this.marketGateway = marketGateway;
    }

    /** Fetches the rates of the watchlist's coins and stores them in the watchlist. */
    public io.reactivex.Completable invoke() {
        // firstOrError keeps only the first list the Flowable emits. If the stream completes
        // without emitting, the Completable fails instead of updating anything.
        return marketGateway.observeCoins().firstOrError().flatMap(new WatchlistRatesMapper<>(this)).flatMapCompletable(new RatesFetchMapper<>(this));
    }
}
