/*
 * Joins an optional wallet and an ETH count into one Pair, with the wallet first and the count
 * second: the shape the balance consumers in this package unpack. INSTANCE is shared and
 * stateless.
 */
package app.wallet.details;

import io.reactivex.functions.BiFunction;

import app.wallet.model2.Optional;

import kotlin.Pair;
import r0.s.c.j;

public final class WalletEthCountZipper2<T1, T2, R> implements BiFunction {
  public static final WalletEthCountZipper2 INSTANCE = new WalletEthCountZipper2();

  @Override
  public final Object apply(Object obj, Object obj2) {
    Optional optional = (Optional) obj;
    Integer count = (Integer) obj2;
    j.e(optional, "wallet");
    j.e(count, "ethCount");
    return new Pair(optional, count);
  }
}
