/*
 * Holds one hash and maps a BchTransaction list to an Optional. The Optional holds the first
 * element whose txHash matches the hash according to j.a, or null when the list is empty or
 * nothing matches.
 */
package app.bch.wallet.repository;

import app.wallet.model2.BchTransaction;
import app.wallet.model2.Optional;

import java.util.Iterator;
import java.util.List;

import o0.b.d0.j;

public final class TransactionHashFilter<T, R> implements j {

    public final String hash;

    public TransactionHashFilter(String hash) {
        this.hash = hash;
    }

    @Override
    public Object apply(Object o1) {
        List transactions = (List) o1;
        r0.s.c.j.e(transactions, "transactions");
        Iterator iterator = transactions.iterator();

        Object res;
        // The loop stops at the first match, so later entries with the same hash are ignored.
        while (true) {

            if (!iterator.hasNext()) {
                res = null;
                break;
            }
            Object element = iterator.next();
            if (r0.s.c.j.a(((BchTransaction) element).txHash, hash)) {
                res = element;
                break;
            }

        }
        // An Optional is returned even when res is null, so downstream always gets an item and
        // never an error.
        return new Optional<>(res);
    }
}
