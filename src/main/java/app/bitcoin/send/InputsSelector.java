/*
 * Single-instance function object that maps a transaction input to the value of the output it
 * spends, read through prevOut.
 */
package app.bitcoin.send;

import app.wallet.model3.BtcAddress;

public final class InputsSelector extends r0.s.c.l implements r0.s.b.l {
    public static final InputsSelector INSTANCE = new InputsSelector();

    public InputsSelector() {
        super(1);
    }

    @Override // r0.s.b.l
    public Object invoke(Object o) {
        BtcAddress.Transaction.Input it = (BtcAddress.Transaction.Input) o;
        r0.s.c.j.e(it, "it");
        return it.prevOut.value;
    }
}
