/*
 * Holds a market gateway set once in the constructor; the class has no other state or behavior.
 */
package app.market.blocks.removal;

import app.market.feed.MarketGateway;

import r0.s.c.j;

public final class BlockSaveHolder {
    public final MarketGateway marketGateway;

    public BlockSaveHolder(MarketGateway marketGateway) {
        j.e(marketGateway, "marketGateway");
        this.marketGateway = marketGateway;
    }
}
