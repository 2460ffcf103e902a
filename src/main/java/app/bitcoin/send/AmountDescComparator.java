/*
 * Orders TxOutputs from largest to smallest value by passing the second output's value first to
 * compareNullsFirst.
 */
package app.bitcoin.send;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.TxOutput;

import java.util.Comparator;

public final class AmountDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o, T o2) {
        return AppExtensionsKt.compareNullsFirst(
                ((TxOutput) o2).value, ((TxOutput) o).value);
    }
}
