/*
 * Filters a history list for one Ethereum token on one account. getEthTokenHistory creates a new
 * instance per call and maps historySubject through it. An entry is kept when its wallet
 * transaction, or either leg of an exchange, is an EthTokenTransaction that passes r0.s.c.j.a
 * against contractAddress and also has the same accountIndex. Exchanges are judged only by their
 * legs, with no currency-code fallback. Buy, sell and other entry kinds are always dropped.
 */
package app.history;

import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.EthTokenTransaction;
import app.wallet.model2.Transaction;

import java.util.ArrayList;
import java.util.List;

public final class ContractTypeFilter<T, R> implements o0.b.d0.j {
    /**
     * This is compared through r0.s.c.j.a with each EthTokenTransaction's contractAddress.
     */
    public final String contractAddress;
    /**
     * This must equal the transaction's accountIndex exactly. It is an int compared with ==.
     */
    public final int accountIndex;

    public ContractTypeFilter(String contractAddress, int accountIndex) {
        this.contractAddress = contractAddress;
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
                // Both conditions must hold on the same transaction. With accountIndex 0, a token
                // transaction that passes the contract test but has accountIndex 1 is rejected.
                if ((transaction instanceof EthTokenTransaction) && r0.s.c.j.a(((EthTokenTransaction) transaction).contractAddress, this.contractAddress) && ((EthTokenTransaction) transaction).accountIndex == this.accountIndex) {
                    matches = true;
                }
            }
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                // transactionFrom is tested first, and transactionTo is read only if it fails. A
                // null leg fails instanceof and is skipped.
                Transaction transactionFrom = historyExchangeEntry.transactionFrom;
                if ((transactionFrom instanceof EthTokenTransaction) && r0.s.c.j.a(((EthTokenTransaction) transactionFrom).contractAddress, this.contractAddress) && ((EthTokenTransaction) transactionFrom).accountIndex == this.accountIndex) {
                    matches = true;
                } else {
                    Transaction transactionTo = historyExchangeEntry.transactionTo;
                    // If neither leg matches, the exchange is dropped, even when its currency
                    // codes would name this token.
                    if ((transactionTo instanceof EthTokenTransaction) && r0.s.c.j.a(((EthTokenTransaction) transactionTo).contractAddress, this.contractAddress) && ((EthTokenTransaction) transactionTo).accountIndex == this.accountIndex) {
                        matches = true;
                    }
                }
            }
            // Kept entries are appended in input order to a new list, so the input list is never
            // modified.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
