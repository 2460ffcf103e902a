/*
 * Narrows a history list to entries tied to EOS for getEosHistory, which maps historySubject
 * through INSTANCE. An entry is kept when it wraps an EosTransaction, or when it is an exchange
 * with an EosTransaction leg or a currency code that passes r0.s.c.j.a against "EOS". Entries of
 * any other kind are dropped.
 */
package app.history;

import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.EosTransaction;

import java.util.ArrayList;
import java.util.List;

public final class EosFilter<T, R> implements o0.b.d0.j {
    /**
     * The class holds no state, so this one instance serves every subscriber.
     */
    public static final EosFilter INSTANCE = new EosFilter();

    @Override
    public Object apply(Object o) {
        List<?> history = (List<?>) o;
        List<Object> filtered = new ArrayList<>();
        for (Object obj : history) {
            // A null element passes the cast but fails every instanceof, so it is dropped. Other
            // element types throw ClassCastException.
            HistoryEntry historyEntry = (HistoryEntry) obj;
            boolean matches = false;
            if (historyEntry instanceof HistoryTransactionEntry
                    && ((HistoryTransactionEntry) historyEntry).transaction instanceof EosTransaction) {
                matches = true;
            }
            // The !matches guard stops an entry that already matched from being tested again.
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                if ((historyExchangeEntry.transactionFrom instanceof EosTransaction) || (historyExchangeEntry.transactionTo instanceof EosTransaction)) {
                    matches = true;
                } else if (r0.s.c.j.a(historyExchangeEntry.exchange.currencyFrom, "EOS") || r0.s.c.j.a(historyExchangeEntry.exchange.currencyTo, "EOS")) {
                    matches = true;
                }
            }
            // The result is a new list in input order, and it is empty when the input is empty.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
