/*
 * Scans a transaction list for the first entry whose hash r0.s.c.j.a matches against the hash
 * given at construction and wraps it in an Optional, which holds null when nothing matches or the
 * list is empty; TonWalletRepository.getPoolInfo applies it after combining stored transactions
 * with rates.
 */
package app.ton.briverix.repository;

import app.wallet.model2.Optional;
import app.wallet.model2.TonTransaction;

import java.util.Iterator;
import java.util.List;

import o0.b.d0.j;

/**
 * Finds the {@link TonTransaction} with the given hash.
 */
public final class TransactionFinder<T, R> implements j {
    public final String hash;

    public TransactionFinder(String hash) {
        this.hash = hash;
    }

    @Override
    public Object apply(Object it) {
        Iterable transactions = (List) it;
        r0.s.c.j.e(transactions, "transactions");
        Iterator iterator = transactions.iterator();

        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            found = iterator.next();
        } while (!r0.s.c.j.a(((TonTransaction) found).hash, this.hash));

        return new Optional<>(found);
    }
}
