/*
 * Filters a history list for getTonHistory. Transactions are matched by the type TonTransaction,
 * while exchange, sell and buy entries are matched by the literal "EVER". An entry is kept when it
 * wraps a TonTransaction, or when it is an exchange with a TonTransaction leg or a currency code
 * tested against "EVER" via r0.s.c.j.a. A sell or buy entry is kept when its digitalCurrency is
 * tested against "EVER". Each check runs only if the earlier ones failed.
 */
package app.history;

import app.history.entry.HistoryBuyEntry;
import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistorySellEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.TonTransaction;

import java.util.ArrayList;
import java.util.List;

public final class EverFilter<T, R> implements o0.b.d0.j {
    /**
     * There are no instance fields, so one shared object is enough.
     */
    public static final EverFilter INSTANCE = new EverFilter();

    @Override
    public Object apply(Object o) {
        List<?> history = (List<?>) o;
        List<Object> filtered = new ArrayList<>();
        for (Object obj : history) {
            // A null element is cast without error, fails each instanceof and is dropped. A
            // non-HistoryEntry element throws ClassCastException.
            HistoryEntry historyEntry = (HistoryEntry) obj;
            boolean matches = false;
            if (historyEntry instanceof HistoryTransactionEntry
                    && ((HistoryTransactionEntry) historyEntry).transaction instanceof TonTransaction) {
                matches = true;
            }
            // The exchange legs are tested by type first, and the "EVER" currency codes are used
            // only when neither leg is a TonTransaction.
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                if ((historyExchangeEntry.transactionFrom instanceof TonTransaction) || (historyExchangeEntry.transactionTo instanceof TonTransaction)) {
                    matches = true;
                } else if (r0.s.c.j.a(historyExchangeEntry.exchange.currencyFrom, "EVER") || r0.s.c.j.a(historyExchangeEntry.exchange.currencyTo, "EVER")) {
                    matches = true;
                }
            }
            if (!matches && historyEntry instanceof HistorySellEntry) {
                HistorySellEntry historySellEntry = (HistorySellEntry) historyEntry;
                if (r0.s.c.j.a(historySellEntry.sell.digitalCurrency, "EVER")) {
                    matches = true;
                }
            }
            // A buy entry is reached only if it matched none of the checks above. Its
            // digitalCurrency alone decides.
            if (!matches && historyEntry instanceof HistoryBuyEntry) {
                HistoryBuyEntry historyBuyEntry = (HistoryBuyEntry) historyEntry;
                if (r0.s.c.j.a(historyBuyEntry.buy.digitalCurrency, "EVER")) {
                    matches = true;
                }
            }
            // Matching entries are copied in input order into a new list, so the emitted list
            // stays unchanged.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
