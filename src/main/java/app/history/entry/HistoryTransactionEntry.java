/*
 * Holds a wallet transaction row of the history list: a sort timestamp paired with a Transaction,
 * with equality, hashing and text output over both values.
 */
package app.history.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryTransactionEntry extends HistoryEntry {
    public final long sortDate;
    @NonNull
    public final app.wallet.model2.Transaction transaction;

    @Override
    public long getSortDate() {
        return sortDate;
    }

    @NonNull
    public final app.wallet.model2.Transaction getTransaction() { return this.transaction; }

    /**
     * sortDate goes to HistoryEntry and is also stored here, where getSortDate reads it.
     */
    public HistoryTransactionEntry(long sortDate, @NonNull app.wallet.model2.Transaction transaction) {
        super(sortDate);
        this.sortDate = sortDate;
        this.transaction = transaction;
    }

    @Override
    public String toString() {
        return "HistoryTransactionEntry(sortDate=" + this.sortDate + ", transaction=" + this.transaction + ")";
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the sortDate hash plus the transaction hash, with null counting as 0.
        // For sortDate 0 the result is the transaction's hash alone.
        int result = (Long.hashCode(this.sortDate) * 31);
        app.wallet.model2.Transaction transaction = this.transaction;
        return result + (transaction != null?transaction.hashCode():0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once. Otherwise another HistoryTransactionEntry must match on
        // both sortDate and transaction, and two nulls compare as equal.
        if(this != other) {
            if(other instanceof HistoryTransactionEntry) {
                HistoryTransactionEntry entry = (HistoryTransactionEntry)other;
                if(this.sortDate == entry.sortDate && Intrinsics.areEqual(this.transaction, entry.transaction)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
