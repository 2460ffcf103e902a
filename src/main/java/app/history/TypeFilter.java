/*
 * Filters a history list for one Ethereum account. getEthHistory creates a new instance per call
 * with the requested accountIndex and maps historySubject through it. An entry is kept when its
 * wallet transaction, or either leg of an exchange, is an EthTransaction with the same
 * accountIndex. Exchanges are judged only by their legs, and every other entry kind is dropped.
 */
package app.history;

import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.EthTransaction;
import app.wallet.model2.Transaction;

import java.util.ArrayList;
import java.util.List;

public final class TypeFilter<T, R> implements o0.b.d0.j {
    /**
     * This is compared with == against each EthTransaction's accountIndex, and it is fixed for the
     * life of the filter.
     */
    public final int accountIndex;

    public TypeFilter(int accountIndex) {
        this.accountIndex = accountIndex;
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
                // For accountIndex 2, an EthTransaction with accountIndex 2 is kept and one with
                // accountIndex 0 is not. A transaction of any other type fails instanceof.
                if ((transaction instanceof EthTransaction) && ((EthTransaction) transaction).accountIndex == this.accountIndex) {
                    matches = true;
                }
            }
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                Transaction transactionFrom = historyExchangeEntry.transactionFrom;
                // transactionFrom is checked first. If it matches, transactionTo is never read.
                if ((transactionFrom instanceof EthTransaction) && ((EthTransaction) transactionFrom).accountIndex == this.accountIndex) {
                    matches = true;
                } else {
                    Transaction transactionTo = historyExchangeEntry.transactionTo;
                    // When neither leg is a matching EthTransaction, the exchange is dropped, even
                    // if it involves ETH on another account.
                    if ((transactionTo instanceof EthTransaction) && ((EthTransaction) transactionTo).accountIndex == this.accountIndex) {
                        matches = true;
                    }
                }
            }
            // Kept entries go into a new list in input order, and an empty input gives an empty
            // list.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
