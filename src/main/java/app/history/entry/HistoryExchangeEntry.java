/*
 * Holds an exchange row of the history list: a sort timestamp, the exchange record, and the
 * outgoing and incoming wallet transactions, either of which may be null. Equality, hashing and
 * text output cover all four values, so two entries that differ only in one linked transaction are
 * distinct.
 */
package app.history.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryExchangeEntry extends HistoryEntry {
    public final long sortDate;
    /**
     * Both linked transactions are nullable, so an entry can carry the exchange record alone.
     */
    @Nullable
    public final app.wallet.model2.Transaction transactionFrom;
    @Nullable
    public final app.wallet.model2.Transaction transactionTo;
    @NonNull
    public final app.exchange2.ExchangeTransaction exchange;

    @Override
    public long getSortDate() {
        return sortDate;
    }

    @Nullable
    public final app.wallet.model2.Transaction getTransactionFrom() {
        return this.transactionFrom;
    }

    @Nullable
    public final app.wallet.model2.Transaction getTransactionTo() {
        return this.transactionTo;
    }

    @NonNull
    public final app.exchange2.ExchangeTransaction getExchange() {
        return this.exchange;
    }

    /**
     * Arguments are stored as given, and null is accepted for either transaction.
     */
    public HistoryExchangeEntry(long sortDate, @Nullable app.wallet.model2.Transaction transactionFrom, @Nullable app.wallet.model2.Transaction transactionTo, @NonNull app.exchange2.ExchangeTransaction exchange) {
        super(sortDate);
        this.sortDate = sortDate;
        this.transactionFrom = transactionFrom;
        this.transactionTo = transactionTo;
        this.exchange = exchange;
    }

    @Override
    public String toString() {
        // A null transaction prints as the text null.
        return "HistoryExchangeEntry(sortDate=" + this.sortDate + ", transactionFrom=" + this.transactionFrom + ", transactionTo=" + this.transactionTo + ", exchange=" + this.exchange + ")";
    }

    @Override
    public int hashCode() {
        // Hash folds the four values as ((s*31+f)*31+t)*31+e, with null counting as 0 and int
        // overflow wrapping. For sortDate 0 and both transactions null, it reduces to the
        // exchange's hash alone.
        int hash = (Long.hashCode(this.sortDate) * 31);
        app.wallet.model2.Transaction transaction = this.transactionFrom;
        int result = (hash + (transaction != null?transaction.hashCode():0)) * 31;
        transaction = this.transactionTo;
        result = (result + (transaction != null?transaction.hashCode():0)) * 31;
        // exchange is marked non-null but is still null-checked, so hashing does not throw on a
        // null value.
        app.exchange2.ExchangeTransaction exchange = this.exchange;
        return result + (exchange != null?exchange.hashCode():0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Entries are equal only when sortDate, both transactions and the exchange all match, and
        // two null transactions compare as equal.
        if(this != other) {
            if(other instanceof HistoryExchangeEntry) {
                HistoryExchangeEntry entry = (HistoryExchangeEntry)other;
                if(this.sortDate == entry.sortDate && Intrinsics.areEqual(this.transactionFrom, entry.transactionFrom) && Intrinsics.areEqual(this.transactionTo, entry.transactionTo) && Intrinsics.areEqual(this.exchange, entry.exchange)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
