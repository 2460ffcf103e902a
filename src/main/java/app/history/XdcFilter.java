/*
 * Filters a history list down to entries about XDC, and getXdcHistory applies it to every list
 * historySubject emits. An entry is kept when it wraps an XdcTransaction, or when it is an
 * exchange with an XdcTransaction leg or a currency code tested against "XDC" via r0.s.c.j.a. A
 * sell or buy entry is kept when its digitalCurrency is tested against "XDC". Each check runs only
 * while nothing has matched, so an entry is added at most once.
 */
package app.history;

import app.history.entry.HistoryBuyEntry;
import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistorySellEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.XdcTransaction;

import java.util.ArrayList;
import java.util.List;

public final class XdcFilter<T, R> implements o0.b.d0.j {
    /**
     * This stateless singleton is shared by every call to getXdcHistory.
     */
    public static final XdcFilter INSTANCE = new XdcFilter();

    @Override
    public Object apply(Object o) {
        List<?> history = (List<?>) o;
        List<Object> filtered = new ArrayList<>();
        for (Object obj : history) {
            // A null element passes the cast, matches no instanceof and is dropped. A
            // non-HistoryEntry element throws ClassCastException.
            HistoryEntry historyEntry = (HistoryEntry) obj;
            boolean matches = false;
            if (historyEntry instanceof HistoryTransactionEntry
                    && ((HistoryTransactionEntry) historyEntry).transaction instanceof XdcTransaction) {
                matches = true;
            }
            // The currency codes are consulted only when neither exchange leg is an
            // XdcTransaction, for example when both legs are null.
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                if ((historyExchangeEntry.transactionFrom instanceof XdcTransaction) || (historyExchangeEntry.transactionTo instanceof XdcTransaction)) {
                    matches = true;
                } else if (r0.s.c.j.a(historyExchangeEntry.exchange.currencyFrom, "XDC") || r0.s.c.j.a(historyExchangeEntry.exchange.currencyTo, "XDC")) {
                    matches = true;
                }
            }
            // Sell and buy entries are matched only on digitalCurrency, because no transaction
            // type is checked for them.
            if (!matches && historyEntry instanceof HistorySellEntry) {
                HistorySellEntry historySellEntry = (HistorySellEntry) historyEntry;
                if (r0.s.c.j.a(historySellEntry.sell.digitalCurrency, "XDC")) {
                    matches = true;
                }
            }
            if (!matches && historyEntry instanceof HistoryBuyEntry) {
                HistoryBuyEntry historyBuyEntry = (HistoryBuyEntry) historyEntry;
                if (r0.s.c.j.a(historyBuyEntry.buy.digitalCurrency, "XDC")) {
                    matches = true;
                }
            }
            // Kept entries stay in input order in a new list, and an empty input returns an empty
            // list.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
