/*
 * Zips an Optional and an Integer into a kotlin Pair, Optional first, for RxJava combining
 * operators; other argument types throw ClassCastException.
 */
package app.wallet.details;

import io.reactivex.functions.BiFunction;

import app.wallet.model2.Optional;

public final class WalletEthCountZipper<T1, T2, R> implements BiFunction {
  public static final WalletEthCountZipper INSTANCE = new WalletEthCountZipper<>();

  @Override public final Object apply(Object t1, Object t2) {
    Optional optional = (Optional) t1;
    Integer num = (Integer) t2;
    return new kotlin.Pair<>(optional, num);
  }
}
