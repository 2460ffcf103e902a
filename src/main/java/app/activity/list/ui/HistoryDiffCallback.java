/*
 * Tells the list differ whether two history entries are the same row, and whether that row's shown
 * content has changed. Both checks cast to HistoryEntry and branch on the runtime types of the
 * pair, so two entries of different kinds are never the same item. Item identity uses one key per
 * kind: a hash plus account index, a date, a transaction id or an exchange id. Content checks
 * compare the shown values plus the sort date, and isSameTransaction does the per-transaction part
 * for plain and exchange entries.
 */
package app.activity.list.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.history.entry.HistoryBuyEntry;
import app.history.entry.HistoryDateEntry;
import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistorySellEntry;
import app.history.entry.HistorySkeletonEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.EthTokenTransaction;
import app.wallet.model2.EthTransaction;
import app.wallet.model2.Transaction;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDiffCallback extends DiffUtil.ItemCallback {
    /**
     * DiffUtil calls this only for pairs that areItemsTheSame already matched. Every branch also
     * requires equal sort dates, so an entry whose date moved is redrawn even when its data is
     * unchanged.
     */
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        HistoryEntry historyEntry = (HistoryEntry) obj;
        HistoryEntry historyEntry2 = (HistoryEntry) obj2;
        if ((historyEntry instanceof HistoryTransactionEntry) && (historyEntry2 instanceof HistoryTransactionEntry)) {
            if (isSameTransaction(((HistoryTransactionEntry) historyEntry).transaction, ((HistoryTransactionEntry) historyEntry2).transaction) && historyEntry.getSortDate() == historyEntry2.getSortDate()) {
                return true;
            }
            return false;
        } else if ((historyEntry instanceof HistorySellEntry) && (historyEntry2 instanceof HistorySellEntry)) {
            if (Intrinsics.areEqual(((HistorySellEntry) historyEntry).sell, ((HistorySellEntry) historyEntry2).sell) && historyEntry.getSortDate() == historyEntry2.getSortDate()) {
                return true;
            }
            return false;
        } else if ((historyEntry instanceof HistoryBuyEntry) && (historyEntry2 instanceof HistoryBuyEntry)) {
            if (Intrinsics.areEqual(((HistoryBuyEntry) historyEntry).buy, ((HistoryBuyEntry) historyEntry2).buy) && historyEntry.getSortDate() == historyEntry2.getSortDate()) {
                return true;
            }
            return false;
        } else if ((historyEntry instanceof HistoryExchangeEntry) && (historyEntry2 instanceof HistoryExchangeEntry)) {
            // An exchange entry matches only if both of its transactions, the exchange object and
            // the sort date all match; a null transaction on either side is handled inside
            // isSameTransaction.
            if (isSameTransaction(((HistoryExchangeEntry) historyEntry).transactionFrom, ((HistoryExchangeEntry) historyEntry2).transactionFrom) && isSameTransaction(((HistoryExchangeEntry) historyEntry).transactionTo, ((HistoryExchangeEntry) historyEntry2).transactionTo) && Intrinsics.areEqual(((HistoryExchangeEntry) historyEntry).exchange, ((HistoryExchangeEntry) historyEntry2).exchange) && historyEntry.getSortDate() == historyEntry2.getSortDate()) {
                return true;
            }
            return false;
        } else if (!(historyEntry instanceof HistoryDateEntry) || !(historyEntry2 instanceof HistoryDateEntry)) {
            return historyEntry.getSortDate() == historyEntry2.getSortDate();
        } else {
            if (Intrinsics.areEqual(((HistoryDateEntry) historyEntry).date, ((HistoryDateEntry) historyEntry2).date) && historyEntry.getSortDate() == historyEntry2.getSortDate()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Same-kind pairs are compared by their key, and any other mix reaches the last line and gives
     * false.
     */
    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        HistoryEntry historyEntry = (HistoryEntry) obj;
        HistoryEntry historyEntry2 = (HistoryEntry) obj2;
        if ((historyEntry instanceof HistoryTransactionEntry) && (historyEntry2 instanceof HistoryTransactionEntry)) {
            // An equal hash is not enough on its own; the account index checks below must also
            // pass.
            if (!Intrinsics.areEqual(((HistoryTransactionEntry) historyEntry).transaction.getHash(), ((HistoryTransactionEntry) historyEntry2).transaction.getHash())) {
                return false;
            }
            Transaction transaction = ((HistoryTransactionEntry) historyEntry).transaction;
            Integer num = null;
            // A transaction that is not an EthTransaction maps to null, so two such transactions
            // with the same hash pass this check. Two EthTransaction values with equal hashes but
            // accountIndex 0 and 1 give 0 against 1 and return false.
            EthTransaction ethTransaction = (EthTransaction) (!(transaction instanceof EthTransaction) ? null : transaction);
            Integer valueOf = ethTransaction != null ? Integer.valueOf(ethTransaction.accountIndex) : null;
            Transaction transaction2 = ((HistoryTransactionEntry) historyEntry2).transaction;
            EthTransaction ethTransaction2 = (EthTransaction) (!(transaction2 instanceof EthTransaction) ? null : transaction2);
            if (!Intrinsics.areEqual(valueOf, ethTransaction2 != null ? Integer.valueOf(ethTransaction2.accountIndex) : null)) {
                return false;
            }
            Transaction transaction3 = ((HistoryTransactionEntry) historyEntry).transaction;
            // Same rule for token transactions. A token transaction paired with a non-token one
            // gives a number against null and returns false.
            EthTokenTransaction ethTokenTransaction = (EthTokenTransaction) (!(transaction3 instanceof EthTokenTransaction) ? null : transaction3);
            Integer valueOf2 = ethTokenTransaction != null ? Integer.valueOf(ethTokenTransaction.accountIndex) : null;
            Transaction transaction4 = ((HistoryTransactionEntry) historyEntry2).transaction;
            EthTokenTransaction ethTokenTransaction2 = (EthTokenTransaction) (!(transaction4 instanceof EthTokenTransaction) ? null : transaction4);
            if (ethTokenTransaction2 != null) {
                num = Integer.valueOf(ethTokenTransaction2.accountIndex);
            }
            return Intrinsics.areEqual(valueOf2, num);
        } else if ((historyEntry instanceof HistorySellEntry) && (historyEntry2 instanceof HistorySellEntry)) {
            // Sell entries are keyed by their date, buy entries by transactionId, exchanges by
            // exchange id and date headers by their date.
            return Intrinsics.areEqual(((HistorySellEntry) historyEntry).sell.date, ((HistorySellEntry) historyEntry2).sell.date);
        } else {
            if ((historyEntry instanceof HistoryBuyEntry) && (historyEntry2 instanceof HistoryBuyEntry)) {
                return Intrinsics.areEqual(((HistoryBuyEntry) historyEntry).buy.transactionId, ((HistoryBuyEntry) historyEntry2).buy.transactionId);
            }
            if ((historyEntry instanceof HistoryExchangeEntry) && (historyEntry2 instanceof HistoryExchangeEntry)) {
                return Intrinsics.areEqual(((HistoryExchangeEntry) historyEntry).exchange.id, ((HistoryExchangeEntry) historyEntry2).exchange.id);
            }
            if ((historyEntry instanceof HistoryDateEntry) && (historyEntry2 instanceof HistoryDateEntry)) {
                return Intrinsics.areEqual(((HistoryDateEntry) historyEntry).date, ((HistoryDateEntry) historyEntry2).date);
            }
            // Skeleton placeholders carry no key, so any skeleton matches any other skeleton.
            return ((historyEntry instanceof HistorySkeletonEntry) && (historyEntry2 instanceof HistorySkeletonEntry)) || ((historyEntry instanceof HistorySkeletonEntry) && (historyEntry2 instanceof HistorySkeletonEntry));
        }
    }

    // Compares the displayed values of two transactions, either of which may be null.
    public final boolean isSameTransaction(Transaction transaction, Transaction transaction2) {
        // Compares amount, selected fiat value, coin name, selected fiat name and confirmations in
        // that order, and returns false at the first difference. A null transaction reads every
        // field as null, so two null transactions compare equal.
        Integer num = null;
        if (!Intrinsics.areEqual(transaction != null ? transaction.getAmount() : null, transaction2 != null ? transaction2.getAmount() : null)) {
            return false;
        }
        if (!Intrinsics.areEqual(transaction != null ? transaction.getSelectedFiatValue() : null, transaction2 != null ? transaction2.getSelectedFiatValue() : null)) {
            return false;
        }
        if (!Intrinsics.areEqual(transaction != null ? transaction.getCoinName() : null, transaction2 != null ? transaction2.getCoinName() : null)) {
            return false;
        }
        if (!Intrinsics.areEqual(transaction != null ? transaction.getSelectedFiatName() : null, transaction2 != null ? transaction2.getSelectedFiatName() : null)) {
            return false;
        }
        // Confirmations are boxed so that a null side compares as null. A count that goes from 2
        // to 3 makes the contents differ, and DiffUtil then rebinds the row.
        Integer valueOf = transaction != null ? Integer.valueOf(transaction.getConfirmations()) : null;
        if (transaction2 != null) {
            num = Integer.valueOf(transaction2.getConfirmations());
        }
        // The double negation makes this true exactly when the two confirmation counts are equal.
        if (!(!Intrinsics.areEqual(valueOf, num))) {
            return true;
        }
        return false;
    }
}
