/*
 * Singleton function that maps a TxOutput to its value field, for use wherever a selector over
 * outputs is needed.
 */
package app.bitcoin.send;

import app.wallet.model3.TxOutput;

public final class AmountSelector extends r0.s.c.l implements r0.s.b.l {
    public static final AmountSelector INSTANCE = new AmountSelector();

    public AmountSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        TxOutput txOutput = (TxOutput) o;
        return txOutput.value;
    }
}
