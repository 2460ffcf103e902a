/*
 * Holds a market gateway, supplied once at construction and kept in a final public field.
 */
package app.market.blocks;

import app.market.feed.MarketGateway;

import r0.s.c.j;

public final class BlockRepository {

    public final MarketGateway marketGateway;

    public BlockRepository(MarketGateway marketGateway) {
        j.e(marketGateway, "marketGateway");
        this.marketGateway = marketGateway;
    }
}
