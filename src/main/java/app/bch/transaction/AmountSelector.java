/*
 * Single-instance function object that takes a TxOutput and returns its value field.
 */
package app.bch.transaction;

import app.wallet.model3.TxOutput;

public final class AmountSelector extends r0.s.c.l implements r0.s.b.l {
    public static final AmountSelector INSTANCE = new AmountSelector();

    public AmountSelector() {
        super(1);
    }

    @Override // r0.s.b.l
    public Object invoke(Object o) {
        TxOutput it = (TxOutput) o;
        r0.s.c.j.e(it, "it");
        return it.value;
    }
}
