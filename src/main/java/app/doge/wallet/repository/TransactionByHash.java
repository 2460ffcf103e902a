package app.doge.wallet.repository;

import app.wallet.core.domain.model.DogeTransaction;
import app.wallet.model2.Optional;

import java.util.Iterator;
import java.util.List;

import o0.b.d0.j;

/**
 * Picks the first transaction whose hash matches the stored hash. Later entries with the same hash
 * are ignored.
 */
public final class TransactionByHash<T, R> implements j {
    public final String hash;

    public TransactionByHash(String hash) {
        this.hash = hash;
    }

    @Override
    public Object apply(Object o) {
        Iterable it = (List) o;
        r0.s.c.j.e(it, "transactions");

        Object found;
        Iterator iterator = it.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                // found is reset to null when the list runs out. With no match, the Optional
                // therefore holds null rather than the last element checked.
                found = null;
                break;
            }

            found = iterator.next();
            DogeTransaction dogeTransaction = (DogeTransaction) found;
            if (r0.s.c.j.a(dogeTransaction.hash, this.hash)) {
                break;
            }
        }

        return new Optional<>(found);
    }
}
