/*
 * Map function used by observeTransactionsByAction to turn the mapped transaction list into an
 * Optional built from r0.n.g.k of that list.
 */
package app.eos.repository;

import app.wallet.model2.Optional;

import java.util.List;

import o0.b.d0.j;

public final class TransactionListWrapper<T, R> implements j {
    public static final TransactionListWrapper INSTANCE = new TransactionListWrapper();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        r0.s.c.j.e(list, "transactions");
        return new Optional<>(r0.n.g.k(list));
    }
}
