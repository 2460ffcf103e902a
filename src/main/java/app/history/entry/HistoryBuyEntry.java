/*
 * Holds a purchase row of the history list: a sort timestamp paired with a BuyTransaction, with
 * equality, hashing and text output computed from both values.
 */
package app.history.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryBuyEntry extends HistoryEntry {
    public final long sortDate;
    @NonNull
    public final app.buy.model2.BuyTransaction buy;
    public HistoryBuyEntry(long sortDate, @NonNull app.buy.model2.BuyTransaction buy) {
        super(sortDate);
        // This class keeps its own sortDate, which hides HistoryEntry.sortDate. Both get the same
        // value, and getSortDate reads this one.
        this.sortDate = sortDate;
        this.buy = buy;
    }
    @Override
    public long getSortDate() { return this.sortDate; }
    @NonNull
    public final app.buy.model2.BuyTransaction getBuy() { return this.buy; }

    @Override
    public String toString() {
        return "HistoryBuyEntry(sortDate=" + this.sortDate + ", buy=" + this.buy + ")";
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the sortDate hash plus the buy hash, with null counting as 0. For
        // example, sortDate 2 and a buy hashing to 7 give 2*31+7=69.
        int result = (Long.hashCode(this.sortDate) * 31);
        app.buy.model2.BuyTransaction buy = this.buy;
        return result + (buy != null?buy.hashCode():0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once. Otherwise both fields must match, and Intrinsics.areEqual
        // treats two nulls as equal.
        if(this != other) {
            if(other instanceof HistoryBuyEntry) {
                HistoryBuyEntry entry = (HistoryBuyEntry)other;
                if(this.sortDate == entry.sortDate && Intrinsics.areEqual(this.buy, entry.buy)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
