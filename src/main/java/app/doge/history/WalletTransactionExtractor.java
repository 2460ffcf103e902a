/*
 * Unwraps an Optional to the DogeTransaction it holds. An empty Optional makes apply return null.
 */
package app.doge.history;

import app.wallet.model2.DogeTransaction;
import app.wallet.model2.Optional;
import r0.s.c.j;

public final class WalletTransactionExtractor<T, R> implements o0.b.d0.j {
    public static final WalletTransactionExtractor INSTANCE = new WalletTransactionExtractor<>();

    @Override
    public final Object apply(Object obj) {
        Optional optional = (Optional) obj;
        j.e(optional, "it");
        return (DogeTransaction) optional.value;
    }
}
