/*
 * Mapping step for a stream: it pairs one captured Transaction with the asset list that arrives
 * from upstream and converts them into an ExchangeTransaction via toExchangeTransaction.
 */
package app.exchange.mapper;

import exchange.response.Transaction;
import app.exchange2.ExchangeTransaction;

import java.util.List;

import o0.b.d0.j;

public final class OrderMapper<T, R> implements j {
  public OrderMapper(Transaction order) {
    this.order = order;
  }

  @Override
  public final Object apply(Object it) {
    List assets = (List)it;
    r0.s.c.j.e(assets, "assets");
    Transaction order = this.order;
    r0.s.c.j.d(order, "order");
    ExchangeTransaction transaction = ExchangeOrderMappersKt.toExchangeTransaction(order, assets);
    return transaction;
  }

  public final Transaction order;
}
