/*
 * Stores fetched coins. GatewayHolder passes it to flatMapCompletable, where each emitted list of
 * top rates goes to its gateway's saveCoins and the result completes the chain.
 */
package app.market.watchlist;

import java.util.List;

import o0.b.d0.j;

public final class RatesMapper<T, R> implements j {

  public RatesMapper(GatewayHolder holder) {
    this.holder = holder;
  }

  public final GatewayHolder holder;


  @Override public Object apply(Object o) {
    List it = (List) o;
    r0.s.c.j.e(it, "it");
    return holder.marketGateway.saveCoins(it);
  }
}
