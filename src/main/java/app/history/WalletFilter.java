/*
 * Filters a history list for one Bitcoin wallet. getBtcHistory wraps the given BtcWallet in a new
 * instance and maps historySubject through it. An entry is kept when its wallet transaction, or
 * either leg of an exchange, is a BtcTransaction whose addressType equals, by ==, the value that
 * wallet.getAddressType() returns. Exchanges are judged only by their legs, and other entry kinds
 * are dropped.
 */
package app.history;

import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.BtcTransaction;
import app.wallet.model2.Transaction;
import app.wallet.model3.BtcWallet;

import java.util.ArrayList;
import java.util.List;

public final class WalletFilter<T, R> implements o0.b.d0.j {
    /**
     * getAddressType is called on this wallet for every BtcTransaction checked, not once per
     * filter, so the comparison always uses the wallet's current value.
     */
    public final BtcWallet wallet;

    public WalletFilter(BtcWallet btcWallet) {
        this.wallet = btcWallet;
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
                // The && short-circuits, so getAddressType is called only for BtcTransaction
                // values. Entries with other transaction types never touch the wallet.
                if ((transaction instanceof BtcTransaction) && ((BtcTransaction) transaction).addressType == this.wallet.getAddressType()) {
                    matches = true;
                }
            }
            if (!matches && historyEntry instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
                Transaction transactionFrom = historyExchangeEntry.transactionFrom;
                // transactionFrom is tested first, and transactionTo is read only when it fails. A
                // null leg fails instanceof.
                if ((transactionFrom instanceof BtcTransaction) && ((BtcTransaction) transactionFrom).addressType == this.wallet.getAddressType()) {
                    matches = true;
                } else {
                    Transaction transactionTo = historyExchangeEntry.transactionTo;
                    // An exchange whose legs are both other types, or BtcTransactions of another
                    // address type, is dropped.
                    if ((transactionTo instanceof BtcTransaction) && ((BtcTransaction) transactionTo).addressType == this.wallet.getAddressType()) {
                        matches = true;
                    }
                }
            }
            // Matches are appended in input order to a fresh list, so the emitted list is not
            // changed.
            if (matches) {
                filtered.add(obj);
            }
        }
        return filtered;
    }
}
