/*
 * Orders TxOutputs by value from largest to smallest, because the arguments go to compareValues in
 * reverse order.
 */
package app.bch.transaction;

import app.util.Extensions;
import app.wallet.model3.TxOutput;

import java.util.Comparator;

public final class AmountComparator implements Comparator<TxOutput> {
    @Override
    public final int compare(TxOutput a, TxOutput b) {
        return Extensions.compareValues(b.value, a.value);
    }
}
