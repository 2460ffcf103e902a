/*
 * Stateless shared mapper that unwraps an Optional and casts its value to Wallet; an empty
 * Optional makes checkNotNull throw a NullPointerException, which errors the stream.
 */
package app.bnb.send;

import app.wallet.model2.Optional;
import app.wallet.model.Wallet;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class WalletExtractor<T, R> implements Function {
    public static final WalletExtractor INSTANCE = new WalletExtractor<>();

    @Override
    public Object apply(Object o) {
        Optional optional = (Optional) o;
        Intrinsics.checkNotNullParameter(optional, "it");
        Object value = optional.value;
        Intrinsics.checkNotNull(value);
        return (Wallet) value;
    }
}
