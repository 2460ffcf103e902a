/*
 * Supplies two shared selectors that map a DogeAddress transaction Output to its value field. Both
 * valid caseIndex values read the same field, so the two instances behave identically.
 */
package unnamed;

import app.wallet.model3.DogeAddress;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemValueSelector extends Lambda implements Function1 {
    public static final ItemValueSelector firstInstance = new ItemValueSelector(0);
    public static final ItemValueSelector secondInstance = new ItemValueSelector(1);
    public final int caseIndex;

    public ItemValueSelector(int i) {
        super(1);
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                DogeAddress.Transaction.Output it = (DogeAddress.Transaction.Output) obj;
                // A null output fails this check before the field is read.
                Intrinsics.checkNotNullParameter(it, "it");
                return it.value;
            case 1:
                DogeAddress.Transaction.Output it2 = (DogeAddress.Transaction.Output) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.value;
            default:
                // Only indexes 0 and 1 exist; any other index throws a NullPointerException.
                throw null;
        }
    }
}
