/*
 * Creates a new MarketWatchlistUseCase on every get call, wrapping whichever MarketGateway the
 * injected provider returns then. The raw Provider type makes get return Object.
 */
package app.market.watchlist.usecase;

import app.market.feed.MarketGateway;

public final class MarketWatchlistUseCaseProvider implements javax.inject.Provider {

    public final javax.inject.Provider<MarketGateway> gatewayProvider;

    public MarketWatchlistUseCaseProvider(javax.inject.Provider<MarketGateway> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public Object get() {
        MarketGateway gateway = this.gatewayProvider.get();
        return new MarketWatchlistUseCase(gateway);
    }
}
