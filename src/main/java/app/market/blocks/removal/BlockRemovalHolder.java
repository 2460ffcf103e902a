/*
 * Holds one market gateway for block removal code; the field is set once and never reassigned.
 */
package app.market.blocks.removal;

import app.market.feed.MarketGateway;

import r0.s.c.j;

public final class BlockRemovalHolder {

    public final MarketGateway marketGateway;

    public BlockRemovalHolder(MarketGateway marketGateway) {
        j.e(marketGateway, "marketGateway");
        this.marketGateway = marketGateway;
    }
}
