/*
 * Holds a skeleton row of the history list with no data beyond a sortDate, compared and hashed by
 * that timestamp alone.
 */
package app.history.entry;

import androidx.annotation.Nullable;

public final class HistorySkeletonEntry extends HistoryEntry {
    public final long sortDate;

    @Override
    public long getSortDate() {
        return this.sortDate;
    }

    @Override
    public String toString() { return "HistorySkeletonEntry(sortDate=" + this.sortDate + ")"; }

    @Override
    public int hashCode() { return Long.hashCode(this.sortDate); }

    @Override
    public boolean equals(@Nullable Object other) {
        if(this != other) {
            if(other instanceof HistorySkeletonEntry) {
                HistorySkeletonEntry entry = (HistorySkeletonEntry)other;
                if(this.sortDate == entry.sortDate) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Gives sortDate 0, the same result as the masked constructor with bit 0 set.
     */
    public HistorySkeletonEntry() {
        this(0L);
    }

    public HistorySkeletonEntry(long sortDate) {
        super(sortDate);
        this.sortDate = sortDate;
    }

    // Bit 0 of remainingArgs replaces sortDate with 0
    public HistorySkeletonEntry(long sortDate, int remainingArgs) {
        // For example, remainingArgs 1 or 5 yields sortDate 0, while 4 keeps the given value.
        this((remainingArgs & 1) != 0 ? 0L : sortDate);
    }
}
