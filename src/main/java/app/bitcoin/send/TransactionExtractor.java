/*
 * Stateless function, shared through INSTANCE, that unwraps an Optional and returns its
 * BtcTransaction value as is, null included.
 */
package app.bitcoin.send;

import app.wallet.model2.BtcTransaction;
import app.wallet.model2.Optional;
import r0.s.c.j;

public final class TransactionExtractor<T, R> implements o0.b.d0.j {
    public static final TransactionExtractor INSTANCE = new TransactionExtractor<>();

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        Optional optional = (Optional) obj;
        j.e(optional, "it");
        return (BtcTransaction) optional.value;
    }
}
