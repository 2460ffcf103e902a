/*
 * Filters a history list down to entries about BTCV, and getBtcvHistory applies it to each list
 * historySubject emits. It checks four entry kinds in turn. An entry is kept when it holds a
 * BtcvTransaction, is an exchange with a BtcvTransaction leg, or is an exchange whose currencyFrom
 * or currencyTo passes r0.s.c.j.a against "BTCV". It is also kept when it is a sell or buy entry
 * whose digitalCurrency is tested against "BTCV". Entries of any other kind are dropped.
 */
package app.history;

import app.history.entry.HistoryBuyEntry;
import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistorySellEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.BtcvTransaction;

import java.util.ArrayList;
import java.util.List;

public final class BtcvFilter<T, R> implements o0.b.d0.j {
    /**
     * This single stateless instance is shared by all callers of getBtcvHistory.
     */
    public static final BtcvFilter INSTANCE = new BtcvFilter();

    @Override
    public Object apply(Object o) {
        List<?> history = (List<?>) o;
        List<Object> filtered = new ArrayList<>();
        for (Object obj : history) {
            // A null element passes the cast but fails each instanceof below, so it is dropped. A
            // non-HistoryEntry element throws ClassCastException.
            HistoryEntry historyEntry = (HistoryEntry) obj;
            boolean matches = false;
            if (historyEntry instanceof HistoryTransactionEntry
                    && ((HistoryTransactionEntry) historyEntry).transaction instanceof BtcvTransaction) {
                matches = true;
            }
            // The exchange is checked by its linked transactions first and by its currency codes
            // only when neither leg is a BtcvTransaction.
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                if ((historyExchangeEntry.transactionFrom instanceof BtcvTransaction) || (historyExchangeEntry.transactionTo instanceof BtcvTransaction)) {
                    matches = true;
                } else if (r0.s.c.j.a(historyExchangeEntry.exchange.currencyFrom, "BTCV") || r0.s.c.j.a(historyExchangeEntry.exchange.currencyTo, "BTCV")) {
                    matches = true;
                }
            }
            // The sell and buy checks are skipped once an earlier check has matched, so each entry
            // is added at most once.
            if (!matches && historyEntry instanceof HistorySellEntry) {
                HistorySellEntry historySellEntry = (HistorySellEntry) historyEntry;
                if (r0.s.c.j.a(historySellEntry.sell.digitalCurrency, "BTCV")) {
                    matches = true;
                }
            }
            if (!matches && historyEntry instanceof HistoryBuyEntry) {
                HistoryBuyEntry historyBuyEntry = (HistoryBuyEntry) historyEntry;
                if (r0.s.c.j.a(historyBuyEntry.buy.digitalCurrency, "BTCV")) {
                    matches = true;
                }
            }
            // Kept entries keep their input order in a fresh list, and an empty input gives an
            // empty list.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
