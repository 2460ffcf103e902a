/*
 * Rx mapper that casts each stream item to Optional<Coin>, rejects null, and returns the same
 * object; WalletFetcher uses the shared INSTANCE to type its wallet streams.
 */
package app.wallet.usecase;

import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class BaseWalletUnwrapper<T, R> implements Function {
  public static final BaseWalletUnwrapper INSTANCE = new BaseWalletUnwrapper();

  @Override public Object apply(Object obj) {
    // An item that is not an Optional fails here with ClassCastException, which map turns into a
    // stream error.
    Optional<Coin> optional = (Optional<Coin>) obj;
    Intrinsics.checkNotNullParameter(optional, "it");
    return optional;
  }
}
