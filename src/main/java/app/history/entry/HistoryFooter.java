/*
 * Holds the footer row of the history list: only a sortDate, with equality and hashing by that
 * timestamp alone.
 */
package app.history.entry;

import androidx.annotation.Nullable;

public final class HistoryFooter extends HistoryEntry {
    public final long sortDate;

    @Override
    public long getSortDate() { return this.sortDate; }

    @Override
    public String toString() { return "HistoryFooter(sortDate=" + this.sortDate + ")"; }

    /**
     * Long.hashCode XORs the high and low 32 bits, so sortDate 5 hashes to 5.
     */
    @Override
    public int hashCode() { return Long.hashCode(this.sortDate); }

    @Override
    public boolean equals(@Nullable Object other) {
        if(this != other) {
            if(other instanceof HistoryFooter) {
                HistoryFooter entry = (HistoryFooter)other;
                if(this.sortDate == entry.sortDate) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public HistoryFooter(long sortDate) {
        super(sortDate);
        this.sortDate = sortDate;
    }

    /**
     * The no-argument form gives sortDate 0, while copy uses the other constructor, so a non-zero
     * value survives.
     */
    public HistoryFooter() {
        this(0L);
    }
}
