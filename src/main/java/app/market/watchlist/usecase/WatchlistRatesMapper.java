/*
 * Middle step of MarketWatchlistFactory.invoke: turns the watchlist's MarketRate entries into a
 * Single of their current rates. MarketWatchlistFactory's flatMap expects a Single, so both
 * branches produce one.
 */
package app.market.watchlist.usecase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;

import app.analytics.AppExtensionsKt;
import app.market.feed.MarketGateway;
import app.market.model2.MarketRate;
import app.market.model2.SortField;

import kotlin.collections.EmptyList;

import r0.s.c.j;

/**
 * Fetches the rates of the coins in the given watchlist; an empty watchlist gives an empty list.
 */
public final class WatchlistRatesMapper<T, R> implements o0.b.d0.j {

  public final MarketWatchlistFactory holder;

  public WatchlistRatesMapper(MarketWatchlistFactory holder) {
    this.holder = holder;
  }

  @Override public Object apply(Object o) {
    List watchlist = (List) o;
    Single result;
    j.e(watchlist, "watchlist");
    // With no coins there is nothing to ask for, so the gateway is skipped and the empty case
    // still yields a Single.
    if (watchlist.isEmpty()) {
      List emptyList = EmptyList.INSTANCE;
      result = Single.just(emptyList);
      j.d(result, "Single.just(emptyList())");
    } else {
      MarketGateway marketGateway = this.holder.marketGateway;
      // The page size equals the watchlist size so that page 0 can hold every requested coin. For
      // example, three watched coins request page 0 with three entries.
      int pageSize = watchlist.size();
      ArrayList<String> coinIds = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(watchlist, 10));
      Iterator iterator = watchlist.iterator();
      while (iterator.hasNext()) {
        // Each entry adds its ticker in watchlist order, and a ticker listed twice is sent twice.
        coinIds.add(((MarketRate) iterator.next()).ticker);
      }
      // The tickers go in the last argument, where GatewayHolder passes null. The rates come back
      // sorted by market rank, not in watchlist order.
      result = marketGateway.fetchRates(0, pageSize, SortField.MARKET_RANK, null, coinIds);
    }
    return result;
  }
}
