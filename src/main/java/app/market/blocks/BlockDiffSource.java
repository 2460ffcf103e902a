/*
 * Holds the market gateway from which BlockDiffMapper makes its calls for outdated and for new
 * blocks.
 */
package app.market.blocks;

import app.market.feed.MarketGateway;

import r0.s.c.j;

public final class BlockDiffSource {
    public final MarketGateway marketGateway;

    public BlockDiffSource(MarketGateway marketGateway) {
        j.e(marketGateway, "marketGateway");
        this.marketGateway = marketGateway;
    }
}
