package app.brilenor.tx.build;

import app.wallet.model3.TxOutput;

/**
 * Holds no state, so one shared instance maps a TxOutput to its value.
 */
public final class ValueExtractor extends r0.s.c.l implements r0.s.b.l {

    public static final ValueExtractor INSTANCE = new ValueExtractor();

    public ValueExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        TxOutput it = (TxOutput) o;
        r0.s.c.j.e(it, "it");
        return it.value;
    }
}
