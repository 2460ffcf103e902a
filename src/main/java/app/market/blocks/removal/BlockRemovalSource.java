/*
 * Supplies the market gateway that RemoveBlocksMapper calls each time it is handed a list of
 * blocks.
 */
package app.market.blocks.removal;

import app.market.feed.MarketGateway;

import r0.s.c.j;

public final class BlockRemovalSource {
    public final MarketGateway marketGateway;

    public BlockRemovalSource(MarketGateway marketGateway) {
        j.e(marketGateway, "marketGateway");
        this.marketGateway = marketGateway;
    }
}
