/*
 * Pairs a MarketGateway with a ConfigLoader so that ConfigSendRunnable can call the loader's
 * triggerUpdate. Both are given at construction and stay fixed.
 */
package app.market.watchlist.usecase;

import app.config.sync.ConfigLoader;
import app.market.feed.MarketGateway;

import r0.s.c.j;

public final class SendConfigHolder {
    public final MarketGateway marketGateway;
    public final ConfigLoader sendConfigUseCase;

    public SendConfigHolder(MarketGateway marketGateway, ConfigLoader sendConfigUseCase) {
        j.e(marketGateway, "marketGateway");
        j.e(sendConfigUseCase, "sendConfigUseCase");
        this.marketGateway = marketGateway;
        this.sendConfigUseCase = sendConfigUseCase;
    }
}
