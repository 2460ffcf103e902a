/*
 * Only keeps the MarketGateway given to its constructor in a public final field, with no behaviour
 * of its own.
 */
package app.market.watchlist;

import app.market.feed.MarketGateway;

import r0.s.c.j;

public final class MarketGatewayHolder {
    public final MarketGateway marketGateway;

    public MarketGatewayHolder(MarketGateway marketGateway) {
        j.e(marketGateway, "marketGateway");
        this.marketGateway = marketGateway;
    }
}
