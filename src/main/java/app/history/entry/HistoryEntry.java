/*
 * Base type for rows of the history list, each carrying a sortDate timestamp. copy checks which of
 * seven subclasses this entry is and rebuilds one of that subclass from its getters. The new entry
 * therefore refers to the same transaction objects as the old one. Subclasses keep their own
 * sortDate and override getSortDate, so copy reads every value through the getters.
 */
package app.history.entry;

public abstract class HistoryEntry {
    public final long sortDate;

    /**
     * Every subclass constructor passes its sortDate here as well as storing it in its own field.
     */
    public HistoryEntry(long sortDate) {
        this.sortDate = sortDate;
    }

    public long getSortDate() {
        return sortDate;
    }

    public final HistoryEntry copy() {
        if (this instanceof HistoryTransactionEntry) {
            HistoryTransactionEntry copyFrom = (HistoryTransactionEntry) this;
            return new HistoryTransactionEntry(copyFrom.getSortDate(), copyFrom.getTransaction());
        } else if (this instanceof HistoryExchangeEntry) {
            HistoryExchangeEntry copyFrom = (HistoryExchangeEntry) this;
            return new HistoryExchangeEntry(copyFrom.getSortDate(),
                    copyFrom.getTransactionFrom(), copyFrom.getTransactionTo(), copyFrom.getExchange());
        } else if (this instanceof HistorySellEntry) {
            HistorySellEntry copyFrom = (HistorySellEntry) this;
            return new HistorySellEntry(copyFrom.getSortDate(), copyFrom.getSell());
        } else if (this instanceof HistoryBuyEntry) {
            HistoryBuyEntry copyFrom = (HistoryBuyEntry) this;
            return new HistoryBuyEntry(copyFrom.getSortDate(), copyFrom.getBuy());
        } else if (this instanceof HistorySkeletonEntry) {
            HistorySkeletonEntry copyFrom = (HistorySkeletonEntry) this;
            // Skeleton and footer entries carry nothing but sortDate, so that is all their copies
            // take.
            return new HistorySkeletonEntry(copyFrom.getSortDate());
        } else if (this instanceof HistoryFooter) {
            HistoryFooter copyFrom = (HistoryFooter) this;
            return new HistoryFooter(copyFrom.getSortDate());
        } else if (this instanceof HistoryDateEntry) {
            HistoryDateEntry copyFrom = (HistoryDateEntry) this;
            // The two-argument constructor is used, so the copy keeps the original sortDate with
            // no mask applied.
            return new HistoryDateEntry(copyFrom.getSortDate(), copyFrom.getDate());
        } else {
            // Reached by any subclass not listed above, so a new HistoryEntry subclass needs its
            // own branch here or copy throws IllegalStateException.
            throw new IllegalStateException();
        }
    }
}
