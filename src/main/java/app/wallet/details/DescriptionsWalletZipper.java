/*
 * Builds a kotlin Pair of (Boolean, Optional) from two RxJava values, the shape
 * InvestStateConsumer unpacks; other argument types throw ClassCastException.
 */
package app.wallet.details;

import io.reactivex.functions.BiFunction;

import app.wallet.model2.Optional;

public final class DescriptionsWalletZipper<T1, T2, R> implements BiFunction {
  public static final DescriptionsWalletZipper INSTANCE = new DescriptionsWalletZipper<>();

  @Override public final Object apply(Object t1, Object t2) {
    Boolean bool = (Boolean) t1;
    Optional optional = (Optional) t2;
    return new kotlin.Pair<>(bool, optional);
  }
}
