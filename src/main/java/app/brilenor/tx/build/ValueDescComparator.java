/*
 * Orders TxOutput items by value in the reverse of Extensions.compareNullsFirst's order, by
 * swapping the arguments; items of any other type throw ClassCastException.
 */
package app.brilenor.tx.build;

import app.util.Extensions;
import app.wallet.model3.TxOutput;

import java.util.Comparator;

public final class ValueDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return Extensions.compareNullsFirst(((TxOutput) b).value, ((TxOutput) a).value);
    }
}
