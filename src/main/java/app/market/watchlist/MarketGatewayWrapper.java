package app.market.watchlist;

import app.market.feed.MarketGateway;

import r0.s.c.j;

/**
 * Holds the market gateway.
 */
public final class MarketGatewayWrapper {

  /**
   * Final and assigned only in the constructor, so it never changes afterwards.
   */
  public final MarketGateway marketGateway;

  public MarketGatewayWrapper(MarketGateway marketGateway) {
    j.e(marketGateway, "marketGateway");
    this.marketGateway = marketGateway;
  }

  /** The top rates, each marked when it is on the watchlist. */
  public io.reactivex.Flowable<java.util.List<app.market.model2.MarketRate>> invoke() {
    return marketGateway.observeFavoriteCoins();
  }
}
