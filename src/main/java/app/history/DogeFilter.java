/*
 * Filters a history list down to entries about DOGE, and getDogeHistory applies it through
 * historySubject.map on every emission. Four checks run in order, each only if none before it
 * matched. A DogeTransaction entry is kept, and so is an exchange with a DogeTransaction leg or a
 * currency code tested against "DOGE" with r0.s.c.j.a. A sell or buy entry is kept when its
 * digitalCurrency is tested against "DOGE".
 */
package app.history;

import app.history.entry.HistoryBuyEntry;
import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistorySellEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.DogeTransaction;

import java.util.ArrayList;
import java.util.List;

public final class DogeFilter<T, R> implements o0.b.d0.j {
    /**
     * This stateless singleton is reused for every list and subscriber.
     */
    public static final DogeFilter INSTANCE = new DogeFilter();

    @Override
    public Object apply(Object o) {
        List<?> history = (List<?>) o;
        List<Object> filtered = new ArrayList<>();
        for (Object obj : history) {
            // A null element is cast without error, matches nothing and is dropped. A
            // non-HistoryEntry element throws ClassCastException.
            HistoryEntry historyEntry = (HistoryEntry) obj;
            boolean matches = false;
            if (historyEntry instanceof HistoryTransactionEntry
                    && ((HistoryTransactionEntry) historyEntry).transaction instanceof DogeTransaction) {
                matches = true;
            }
            // The exchange's linked transactions are checked before its currency codes. The codes
            // decide only when neither leg is a DogeTransaction.
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                if ((historyExchangeEntry.transactionFrom instanceof DogeTransaction) || (historyExchangeEntry.transactionTo instanceof DogeTransaction)) {
                    matches = true;
                } else if (r0.s.c.j.a(historyExchangeEntry.exchange.currencyFrom, "DOGE") || r0.s.c.j.a(historyExchangeEntry.exchange.currencyTo, "DOGE")) {
                    matches = true;
                }
            }
            // A sell entry matches on digitalCurrency alone, because it has no linked wallet
            // transaction to inspect here.
            if (!matches && historyEntry instanceof HistorySellEntry) {
                HistorySellEntry historySellEntry = (HistorySellEntry) historyEntry;
                if (r0.s.c.j.a(historySellEntry.sell.digitalCurrency, "DOGE")) {
                    matches = true;
                }
            }
            if (!matches && historyEntry instanceof HistoryBuyEntry) {
                HistoryBuyEntry historyBuyEntry = (HistoryBuyEntry) historyEntry;
                if (r0.s.c.j.a(historyBuyEntry.buy.digitalCurrency, "DOGE")) {
                    matches = true;
                }
            }
            // Matches are added to a fresh list in input order, and an empty input gives an empty
            // output.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
