/*
 * Orders history entries by sort date with the arguments swapped, giving the reverse of
 * AppExtensionsKt.compareNullsFirst's order.
 */
package app.history;

import app.history.entry.HistoryEntry;
import app.analytics.AppExtensionsKt;
import java.util.Comparator;

public final class TransactionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return AppExtensionsKt.compareNullsFirst(((HistoryEntry) second).getSortDate(), ((HistoryEntry) first).getSortDate());
    }
}
