package app.brilenor.tx.build;

import app.wallet.model3.TxOutput;

public final class UnspentAmountSelector extends r0.s.c.l implements r0.s.b.l {
  public static final UnspentAmountSelector INSTANCE = new UnspentAmountSelector();

  public UnspentAmountSelector() {
    super(1);
  }

  public Object invoke(Object o) {
    TxOutput it = (TxOutput) o;
    r0.s.c.j.e(it, "it");
    // Returns the raw value of each output, which is used as the key when outputs are summed.
    return it.value;
  }
}
