package app.market.watchlist.usecase;

import app.market.feed.MarketGateway;

public final class MarketWatchlistUseCaseProvider implements p0.a.a {

    public final p0.a.a<MarketGateway> gatewayProvider;

    public MarketWatchlistUseCaseProvider(p0.a.a<MarketGateway> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public Object get() {
        MarketGateway gateway = this.gatewayProvider.get();
        return new MarketWatchlistUseCase(gateway);
    }
}
