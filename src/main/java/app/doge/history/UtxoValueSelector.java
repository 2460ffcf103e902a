/*
 * Maps a TxOutput to its value. SendDogeUseCase passes the shared INSTANCE to sumOfBigInteger to
 * total the unspent outputs.
 */
package app.doge.history;

import app.wallet.model3.TxOutput;
import r0.s.c.j;

public final class UtxoValueSelector extends r0.s.c.l implements r0.s.b.l {
    public static final UtxoValueSelector INSTANCE = new UtxoValueSelector();

    public UtxoValueSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TxOutput txOutput = (TxOutput) obj;
        j.e(txOutput, "it");
        return txOutput.value;
    }
}
