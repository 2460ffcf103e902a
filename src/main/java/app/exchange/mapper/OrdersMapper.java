/*
 * Mapping step for a stream: it converts the captured list of Transactions into
 * ExchangeTransactions in the same order. Every one is built with the same asset list received
 * from upstream.
 */
package app.exchange.mapper;

import app.analytics.AppExtensionsKt;
import exchange.response.Transaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import o0.b.d0.j;

public final class OrdersMapper<T, R> implements j {
  public OrdersMapper(List orders) {
    this.orders = orders;
  }

  @Override
  public final Object apply(Object it) {
    List assets = (List)it;
    r0.s.c.j.e(assets, "assets");
    Iterable orderList = (Iterable)this.orders;
    // The ArrayList's initial capacity comes from sizeOrDefault(orderList, 10). An empty orders
    // list still returns an empty list once the loop runs zero times.
    Collection mapped = (Collection)(new ArrayList(AppExtensionsKt.sizeOrDefault(orderList, 10)));
    Iterator iterator = orderList.iterator();

    while(iterator.hasNext()) {
      Object item = iterator.next();
      Transaction order = (Transaction)item;
      Object transaction = ExchangeOrderMappersKt.toExchangeTransaction(order, assets);
      mapped.add(transaction);
    }

    return (List)mapped;
  }

  public final List orders;
}
