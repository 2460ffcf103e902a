/*
 * Turns the four groups of a TransactionGroups into one list of history entries. Exchanges with a
 * pay-in or pay-out hash are linked to crypto transactions whose hashes pass the r0.s.c.j.a check,
 * and each linked crypto transaction then appears only inside its exchange entry. Buy and sell
 * items each become one entry, the unlinked crypto items become transaction entries, and the
 * combined list goes with a TransactionComparator to r0.n.g.B for the result.
 */
package app.history;

import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryBuyEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistorySellEntry;
import app.history.entry.HistoryTransactionEntry;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Transaction;
import app.wallet.sell2.SellTransaction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HistoryListMapper<T, R> implements o0.b.d0.j {
    public static final HistoryListMapper INSTANCE = new HistoryListMapper<>();

    @Override
    public Object apply(Object obj) {
        TransactionHistoryRepository.TransactionGroups transactionGroups = (TransactionHistoryRepository.TransactionGroups) obj;
        r0.s.c.j.e(transactionGroups, "transactions");
        // Crypto transactions that belong to an exchange; they are not listed on their own
        ArrayList usedTransactions = new ArrayList();
        Iterable exchangeItems = transactionGroups.exchangeItems;
        // An exchange with both hashes null can never be linked, so it is dropped before the
        // search.
        ArrayList exchangesWithHashes = new ArrayList();
        Iterator exchangeIterator = exchangeItems.iterator();
        while (exchangeIterator.hasNext()) {
            Object next = exchangeIterator.next();
            ExchangeTransaction exchangeTransaction = (ExchangeTransaction) next;
            if (exchangeTransaction.payInHash != null || exchangeTransaction.payOutHash != null) {
                exchangesWithHashes.add(next);
            }
        }
        ArrayList exchangeEntries = new ArrayList(AppExtensionsKt.sizeOrDefault(exchangesWithHashes, 10));
        for (ExchangeTransaction exchangeTransaction : (ArrayList<ExchangeTransaction>) exchangesWithHashes) {
            Transaction transactionFrom = null;
            // Linear search per exchange: the first crypto item whose getHash() passes r0.s.c.j.a
            // against payInHash becomes transactionFrom, and later items with the same hash are
            // ignored.
            Iterator<Transaction> fromIterator = transactionGroups.cryptoItems.iterator();
            while (fromIterator.hasNext()) {
                Transaction candidate = fromIterator.next();
                if (r0.s.c.j.a(candidate.getHash(), exchangeTransaction.payInHash)) {
                    transactionFrom = candidate;
                    break;
                }
            }
            Transaction transactionTo = null;
            Iterator<Transaction> toIterator = transactionGroups.cryptoItems.iterator();
            while (toIterator.hasNext()) {
                Transaction candidate = toIterator.next();
                if (r0.s.c.j.a(candidate.getHash(), exchangeTransaction.payOutHash)) {
                    transactionTo = candidate;
                    break;
                }
            }
            // Example: payInHash matches crypto item A and payOutHash matches none, so A is
            // recorded as used and the entry gets from A and a null to.
            if (transactionFrom != null) {
                usedTransactions.add(transactionFrom);
            }
            if (transactionTo != null) {
                usedTransactions.add(transactionTo);
            }
            exchangeEntries.add(new HistoryExchangeEntry(exchangeTransaction.createdAt, transactionFrom, transactionTo, exchangeTransaction));
        }
        ArrayList linkedExchangeEntries = new ArrayList();
        // Entries whose hashes matched no crypto item are dropped, so an exchange shows only when
        // at least one side was found; the example above stays.
        for (Object entry : exchangeEntries) {
            HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) entry;
            if (historyExchangeEntry.transactionFrom != null || historyExchangeEntry.transactionTo != null) {
                linkedExchangeEntries.add(entry);
            }
        }
        Iterable buyItems = transactionGroups.buyItems;
        ArrayList buyEntries = new ArrayList(AppExtensionsKt.sizeOrDefault(buyItems, 10));
        for (BuyTransaction buyTransaction : (Iterable<BuyTransaction>) buyItems) {
            buyEntries.add(new HistoryBuyEntry(buyTransaction.createdAt, buyTransaction));
        }
        Iterable sellItems = transactionGroups.sellItems;
        ArrayList sellEntries = new ArrayList(AppExtensionsKt.sizeOrDefault(sellItems, 10));
        for (SellTransaction sellTransaction : (Iterable<SellTransaction>) sellItems) {
            sellEntries.add(new HistorySellEntry(sellTransaction.createdAt, sellTransaction));
        }
        Iterable cryptoItems = transactionGroups.cryptoItems;
        ArrayList standaloneTransactions = new ArrayList();
        for (Object item : cryptoItems) {
            // contains relies on Transaction.equals; an item claimed by two exchanges appears
            // inside both exchange entries and never on its own.
            if (!usedTransactions.contains((Transaction) item)) {
                standaloneTransactions.add(item);
            }
        }
        ArrayList transactionEntries = new ArrayList(AppExtensionsKt.sizeOrDefault(standaloneTransactions, 10));
        for (Transaction transaction : (ArrayList<Transaction>) standaloneTransactions) {
            transactionEntries.add(new HistoryTransactionEntry(transaction.getDate(), transaction));
        }
        List entries = r0.n.g.L(transactionEntries);
        // The result of r0.n.g.L is cast to ArrayList and extended in place, so entries holds
        // standalone transactions, then exchanges, buys and sells before sorting.
        ArrayList mutableEntries = (ArrayList) entries;
        mutableEntries.addAll(linkedExchangeEntries);
        mutableEntries.addAll(buyEntries);
        mutableEntries.addAll(sellEntries);
        return r0.n.g.B(entries, new TransactionComparator<>());
    }
}
