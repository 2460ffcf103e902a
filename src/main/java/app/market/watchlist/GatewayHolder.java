package app.market.watchlist;

import app.market.feed.MarketGateway;

import r0.s.c.j;

/**
 * Holds the market gateway.
 */
public final class GatewayHolder {

  /**
   * Final and assigned only in the constructor, so the gateway never changes afterwards.
   */
  public final MarketGateway marketGateway;

  public GatewayHolder(MarketGateway marketGateway) {
    j.e(marketGateway, "marketGateway");
    this.marketGateway = marketGateway;
  }

  /** Fetches the top five rates by market rank and stores them. */
  public io.reactivex.Completable invoke() {
    return marketGateway.fetchRates(0, 5, app.market.model2.SortField.MARKET_RANK, null, null).flatMapCompletable(new RatesMapper<>(this));
  }
}
