/*
 * Holds a sale row of the history list: a sort timestamp paired with a SellTransaction, with
 * equality, hashing and text output over both values.
 */
package app.history.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.wallet.sell2.SellTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class HistorySellEntry extends HistoryEntry {
    public final long sortDate;
    @NonNull
    public final SellTransaction sell;

    @Override
    public long getSortDate() {
        return sortDate;
    }

    @NonNull
    public final SellTransaction getSell() { return this.sell; }

    @NonNull
    @Override
    public String toString() {
        return "HistorySellEntry(sortDate=" + this.sortDate + ", sell=" + this.sell + ")";
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the sortDate hash plus the sell hash, with null counting as 0. For
        // example, sortDate 3 and a sell hashing to 10 give 93+10=103.
        int result = (Long.hashCode(this.sortDate) * 31);
        SellTransaction sell = this.sell;
        return result + (sell != null?sell.hashCode():0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Another HistorySellEntry is equal only when its sortDate and sell both match, with
        // Intrinsics.areEqual handling null.
        if(this != other) {
            if(other instanceof HistorySellEntry) {
                HistorySellEntry entry = (HistorySellEntry)other;
                if(this.sortDate == entry.sortDate && Intrinsics.areEqual(this.sell, entry.sell)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * sortDate goes to HistoryEntry and is also kept in this class's own field, which getSortDate
     * reads.
     */
    public HistorySellEntry(long sortDate, @NonNull SellTransaction sell) {
        super(sortDate);
        this.sortDate = sortDate;
        this.sell = sell;
    }
}
