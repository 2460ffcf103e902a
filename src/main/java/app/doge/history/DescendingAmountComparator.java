/*
 * Orders TxOutput items by value, largest first, by comparing the second item against the first;
 * items of any other type fail the cast.
 */
package app.doge.history;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.TxOutput;
import java.util.Comparator;

public final class DescendingAmountComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return AppExtensionsKt.compareNullsFirst(((TxOutput) t2).value, ((TxOutput) t).value);
    }
}
