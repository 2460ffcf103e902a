/*
 * One-argument Kotlin function that returns a TxOutput's value. BtcvSendUseCase passes its shared,
 * stateless INSTANCE to sumOfBigIntegers when totalling outputs.
 */
package app.brilenor.tx.build;

import app.wallet.model3.TxOutput;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnspentAmountSelector extends Lambda implements Function1 {
  public static final UnspentAmountSelector INSTANCE = new UnspentAmountSelector();

  public UnspentAmountSelector() {
    super(1);
  }

  public Object invoke(Object o) {
    TxOutput it = (TxOutput) o;
    r0.s.c.j.e(it, "it");
    return it.value;
  }
}
