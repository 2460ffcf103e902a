/*
 * Holds a MarketGateway and returns its observeCoins stream from invoke without filtering or
 * mapping it. This is the same stream that MarketWatchlistUseCase.getWatchlist returns.
 */
package app.market.watchlist.usecase;

import app.market.feed.MarketGateway;

import r0.s.c.j;

/**
 * Holds the market gateway.
 */
public final class WatchlistGatewayHolder {
    public final MarketGateway marketGateway;

    public WatchlistGatewayHolder(MarketGateway marketGateway) {
        j.e(marketGateway, "marketGateway");
        this.marketGateway = marketGateway;
    }

    /** The watchlist's coins. */
    public io.reactivex.Flowable<java.util.List<app.market.model2.MarketRate>> invoke() {
        return marketGateway.observeCoins();
    }
}
