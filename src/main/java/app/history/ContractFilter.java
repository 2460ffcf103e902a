/*
 * Filters a history list for one ElbeVik contract. getElbeVikHistory builds a new instance per
 * call from its contract and shortName arguments and maps historySubject through it. Both fields
 * are final and read on every apply, so one instance always applies the same test. The transaction
 * checks run before the currency-code fallback, and an entry stops being tested once it matches.
 */
package app.history;

import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps ElbeVikTransaction entries for one contract, from wallet transactions or from either leg
 * of an exchange. It also keeps exchanges whose currency code equals shortName. Buy and sell
 * entries are always dropped.
 */
public final class ContractFilter<T, R> implements o0.b.d0.j {
    /**
     * This is compared through r0.s.c.j.a with the contract field of each ElbeVikTransaction
     * found.
     */
    public final String contract;
    /**
     * shortName is used only in the exchange currency-code fallback, never for wallet
     * transactions.
     */
    public final String shortName;

    public ContractFilter(String contract, String shortName) {
        this.contract = contract;
        this.shortName = shortName;
    }

    @Override
    public Object apply(Object o) {
        List<?> history = (List<?>) o;
        List<Object> filtered = new ArrayList<>();
        for (Object obj : history) {
            HistoryEntry historyEntry = (HistoryEntry) obj;
            boolean matches = false;
            if (historyEntry instanceof HistoryTransactionEntry) {
                Transaction transaction = ((HistoryTransactionEntry) historyEntry).transaction;
                // The instanceof test runs first, so the cast is reached only for
                // ElbeVikTransaction values. A null transaction just fails the test.
                if ((transaction instanceof ElbeVikTransaction) && r0.s.c.j.a(((ElbeVikTransaction) transaction).contract, this.contract)) {
                    matches = true;
                }
            }
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                Transaction transactionFrom = historyExchangeEntry.transactionFrom;
                // transactionFrom is tried before transactionTo. If it matches, the other leg and
                // the currency codes are never read.
                if ((transactionFrom instanceof ElbeVikTransaction) && r0.s.c.j.a(((ElbeVikTransaction) transactionFrom).contract, this.contract)) {
                    matches = true;
                } else {
                    // transactionTo is read only when transactionFrom did not match, for example
                    // an exchange from another coin into this contract's token.
                    Transaction transactionTo = historyExchangeEntry.transactionTo;
                    if ((transactionTo instanceof ElbeVikTransaction) && r0.s.c.j.a(((ElbeVikTransaction) transactionTo).contract, this.contract)) {
                        matches = true;
                    } else if (r0.s.c.j.a(historyExchangeEntry.exchange.currencyFrom, this.shortName) || r0.s.c.j.a(historyExchangeEntry.exchange.currencyTo, this.shortName)) {
                        matches = true;
                    }
                }
            }
            // Entries that match are collected in input order into a new list, and an empty input
            // returns an empty list.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
