/*
 * Keeps a single market gateway, passed in at construction and exposed as a final public field.
 */
package app.market.blocks.removal;

import app.market.feed.MarketGateway;

import r0.s.c.j;

public final class BlockLoadHolder {
    public final MarketGateway marketGateway;

    public BlockLoadHolder(MarketGateway marketGateway) {
        j.e(marketGateway, "marketGateway");
        this.marketGateway = marketGateway;
    }
}
