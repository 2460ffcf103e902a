/*
 * Kotlin one-argument function that maps a TxOutput to its value; WalletInfoLoader passes INSTANCE
 * to sumOfBigIntegers to total the balance.
 */
package app.doge.history;

import app.wallet.model3.TxOutput;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AmountExtractor extends Lambda implements Function1 {
    public static final AmountExtractor INSTANCE = new AmountExtractor();

    public AmountExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        TxOutput it = (TxOutput) o;
        return it.value;
    }

}
