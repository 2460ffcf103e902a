/*
 * Stateless one-argument Kotlin function, shared through INSTANCE, that returns a TxOutput's
 * value; super(1) declares that arity to the Lambda base.
 */
package app.brilenor.tx.build;

import app.wallet.model3.TxOutput;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueExtractor extends Lambda implements Function1 {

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
