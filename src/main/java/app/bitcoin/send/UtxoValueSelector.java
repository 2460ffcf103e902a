/*
 * Singleton function object that returns a TxOutput's value field, used as the selector when
 * WalletUtils.sumOfBigIntegers totals confirmed UTXOs in SendValidator.
 */
package app.bitcoin.send;

import app.wallet.model3.TxOutput;
import r0.s.c.j;

public final class UtxoValueSelector extends r0.s.c.l implements r0.s.b.l {
    public static final UtxoValueSelector INSTANCE = new UtxoValueSelector();

    public UtxoValueSelector() {
        super(1);
    }

    @Override // r0.s.b.l
    public Object invoke(Object obj) {
        TxOutput txOutput = (TxOutput) obj;
        j.e(txOutput, "it");
        return txOutput.value;
    }
}
