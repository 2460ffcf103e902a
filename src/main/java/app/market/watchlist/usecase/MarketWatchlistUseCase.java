/*
 * Exposes the gateway's observeCoins stream as the watchlist. getWatchlist returns that Flowable
 * as it is, so subscribers see exactly what the gateway emits.
 */
package app.market.watchlist.usecase;

import java.util.List;

import app.market.feed.MarketGateway;
import app.market.model2.MarketRate;

import r0.s.c.j;

public final class MarketWatchlistUseCase {
    public final MarketGateway marketGateway;

    public MarketWatchlistUseCase(MarketGateway marketGateway) {
        j.e(marketGateway, "marketGateway");
        this.marketGateway = marketGateway;
    }

    public final io.reactivex.Flowable<List<MarketRate>> getWatchlist() {
        return this.marketGateway.observeCoins();
    }
}
