/*
 * Groups a MarketGateway with a ConfigLoader so that ConfigSendAction can reach the loader's
 * triggerUpdate. Both values are passed to the constructor and cannot change afterwards.
 */
package app.market.watchlist.usecase;

import app.config.sync.ConfigLoader;
import app.market.feed.MarketGateway;

import r0.s.c.j;

/**
 * Holds the market gateway and the send-config use case.
 */
public final class MarketConfigHolder {
    public final MarketGateway marketGateway;
    public final ConfigLoader sendConfigUseCase;

    public MarketConfigHolder(MarketGateway marketGateway, ConfigLoader sendConfigUseCase) {
        j.e(marketGateway, "marketGateway");
        j.e(sendConfigUseCase, "sendConfigUseCase");
        this.marketGateway = marketGateway;
        this.sendConfigUseCase = sendConfigUseCase;
    }
}
