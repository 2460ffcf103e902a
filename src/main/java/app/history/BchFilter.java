/*
 * Narrows a history list to the entries tied to BCH. getBchHistory passes INSTANCE to
 * historySubject.map, so apply runs once on every list that subject emits. An entry is kept, in
 * its original order, when it wraps a BchTransaction, or when it is an exchange with a
 * BchTransaction leg or a currency code that passes r0.s.c.j.a against "BCH".
 */
package app.history;

import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.BchTransaction;

import java.util.ArrayList;
import java.util.List;

public final class BchFilter<T, R> implements o0.b.d0.j {
    /**
     * The class has no fields besides this one, so a single shared object can serve every
     * subscriber.
     */
    public static final BchFilter INSTANCE = new BchFilter();

    @Override
    public Object apply(Object o) {
        List<?> history = (List<?>) o;
        List<Object> filtered = new ArrayList<>();
        for (Object obj : history) {
            // A null element passes this cast but fails every instanceof test below, so it is
            // dropped. An element of any other type throws ClassCastException.
            HistoryEntry historyEntry = (HistoryEntry) obj;
            boolean matches = false;
            if (historyEntry instanceof HistoryTransactionEntry
                    && ((HistoryTransactionEntry) historyEntry).transaction instanceof BchTransaction) {
                matches = true;
            }
            // The !matches guard skips the exchange checks once the entry has already matched, so
            // no entry is added twice.
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                if ((historyExchangeEntry.transactionFrom instanceof BchTransaction) || (historyExchangeEntry.transactionTo instanceof BchTransaction)) {
                    matches = true;
                } else if (r0.s.c.j.a(historyExchangeEntry.exchange.currencyFrom, "BCH") || r0.s.c.j.a(historyExchangeEntry.exchange.currencyTo, "BCH")) {
                    matches = true;
                }
            }
            // Entries of any kind other than transaction or exchange never set matches, so they
            // are dropped.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
