/*
 * Maps an AddressSummary.Transaction.Output to its value field. Both kinds, held by SELECT_FIRST
 * and SELECT_SECOND, return that same field, so the two constants give identical results.
 */
package unnamed;

import app.wallet.model3.AddressSummary;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import r0.s.c.j;

public final class FieldExtractor extends Lambda implements Function1 {
  public static final FieldExtractor SELECT_FIRST = new FieldExtractor(0);
  public static final FieldExtractor SELECT_SECOND = new FieldExtractor(1);
  public final int kind;

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        // The cast throws a ClassCastException if obj is not an Output.
        AddressSummary.Transaction.Output output = (AddressSummary.Transaction.Output) obj;
        j.e(output, "it");
        return output.value;
      case 1:
        AddressSummary.Transaction.Output output2 = (AddressSummary.Transaction.Output) obj;
        j.e(output2, "it");
        return output2.value;
      // Kinds other than 0 and 1 throw a NullPointerException.
      default:
        throw null;
    }
  }

  public FieldExtractor(int kind) {
    super(1);
    this.kind = kind;
  }
}
