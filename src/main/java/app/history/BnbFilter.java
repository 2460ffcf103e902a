/*
 * Selects the history entries tied to BNB for getBnbHistory, which maps historySubject through
 * INSTANCE. An entry is kept when it wraps a BnbTransaction, or when it is an exchange with a
 * BnbTransaction leg or a currency code that passes r0.s.c.j.a against "BNB". An entry is also
 * kept when it is a sell or buy entry whose digitalCurrency is tested against "BNB". Unlike
 * BchFilter and EosFilter, this filter can keep buy and sell entries.
 */
package app.history;

import app.history.entry.HistoryBuyEntry;
import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistorySellEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.BnbTransaction;

import java.util.ArrayList;
import java.util.List;

public final class BnbFilter<T, R> implements o0.b.d0.j {
    /**
     * There is no per-instance state, so this one object is reused for every emission and every
     * subscriber.
     */
    public static final BnbFilter INSTANCE = new BnbFilter();

    @Override
    public Object apply(Object o) {
        List<?> history = (List<?>) o;
        List<Object> filtered = new ArrayList<>();
        for (Object obj : history) {
            // A null element survives this cast, fails every instanceof test and is left out. A
            // non-HistoryEntry element throws ClassCastException.
            HistoryEntry historyEntry = (HistoryEntry) obj;
            boolean matches = false;
            if (historyEntry instanceof HistoryTransactionEntry
                    && ((HistoryTransactionEntry) historyEntry).transaction instanceof BnbTransaction) {
                matches = true;
            }
            // The exchange legs are checked first. The currency codes are tried only when neither
            // leg is a BnbTransaction, which covers exchanges with no linked transaction, because
            // instanceof is false for null.
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                if ((historyExchangeEntry.transactionFrom instanceof BnbTransaction) || (historyExchangeEntry.transactionTo instanceof BnbTransaction)) {
                    matches = true;
                } else if (r0.s.c.j.a(historyExchangeEntry.exchange.currencyFrom, "BNB") || r0.s.c.j.a(historyExchangeEntry.exchange.currencyTo, "BNB")) {
                    matches = true;
                }
            }
            // Each later check runs only if nothing earlier matched. The order decides which
            // branch accepts an entry, but not whether the entry is kept, since any one match is
            // enough.
            if (!matches && historyEntry instanceof HistorySellEntry) {
                HistorySellEntry historySellEntry = (HistorySellEntry) historyEntry;
                if (r0.s.c.j.a(historySellEntry.sell.digitalCurrency, "BNB")) {
                    matches = true;
                }
            }
            if (!matches && historyEntry instanceof HistoryBuyEntry) {
                HistoryBuyEntry historyBuyEntry = (HistoryBuyEntry) historyEntry;
                if (r0.s.c.j.a(historyBuyEntry.buy.digitalCurrency, "BNB")) {
                    matches = true;
                }
            }
            // Matches go into a new list in input order, so the emitted list itself is never
            // changed. An empty input yields an empty result.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
