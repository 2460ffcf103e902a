/*
 * Exposes a TxOutput's value as a Kotlin one-argument function so it can be passed to sumBy. The
 * shared INSTANCE avoids creating a new object for each use.
 */
package app.bch.transaction;

import app.wallet.model3.TxOutput;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.math.BigInteger;

public final class AmountSelector2 extends Lambda<BigInteger> implements Function1<TxOutput, BigInteger> {
    public static final AmountSelector2 INSTANCE = new AmountSelector2();

    @Override
    public BigInteger invoke(TxOutput output) {
        return output.value;
    }

    public AmountSelector2() {
        // The 1 passed to Lambda is the function's arity and matches the single TxOutput argument
        // of invoke.
        super(1);
    }
}
