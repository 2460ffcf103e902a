/*
 * Holds a date row of the history list: a sort timestamp plus the date text, with equality,
 * hashing and text output over both values.
 */
package app.history.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDateEntry extends HistoryEntry {
    public final long sortDate;
    @NonNull
    public final String date;

    @Override
    public long getSortDate() {
        return sortDate;
    }

    @NonNull
    public final String getDate() {
        return this.date;
    }

    /**
     * Both values are stored as given, and sortDate is passed to HistoryEntry as well as kept in
     * this class's own field.
     */
    public HistoryDateEntry(long sortDate, @NonNull String date) {
        super(sortDate);
        this.sortDate = sortDate;
        this.date = date;
    }

    // Bit 0 of defaultsMask replaces sortDate with 0
    public HistoryDateEntry(long sortDate, String date, int defaultsMask) {
        // For example, a mask of 1 or 3 builds the entry with sortDate 0, while a mask of 2 keeps
        // the given sortDate, because only bit 0 is tested.
        this((defaultsMask & 1) != 0 ? 0L : sortDate, date);
    }

    @Override
    public String toString() {
        return "HistoryDateEntry(sortDate=" + this.sortDate + ", date=" + this.date + ")";
    }

    @Override
    public int hashCode() {
        // Hash is 31*hash(sortDate)+hash(date), so sortDate 1 and date "a" give 31+97=128.
        int result = (Long.hashCode(this.sortDate) * 31);
        String date = this.date;
        return result + (date != null?date.hashCode():0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Another HistoryDateEntry is equal only when both its sortDate and its date text match.
        if(this != other) {
            if(other instanceof HistoryDateEntry) {
                HistoryDateEntry entry = (HistoryDateEntry)other;
                if(this.sortDate == entry.sortDate && Intrinsics.areEqual(this.date, entry.date)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
