/*
 * Supplies two shared selectors that map a BtcAddress transaction Output to its value field. Both
 * valid caseIndex values return the same field, so either instance gives identical results.
 */
package unnamed;

import app.wallet.model3.BtcAddress;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterItemValueSelector extends Lambda implements Function1 {
    public static final FilterItemValueSelector firstInstance = new FilterItemValueSelector(0);
    public static final FilterItemValueSelector secondInstance = new FilterItemValueSelector(1);
    public final int caseIndex;

    public FilterItemValueSelector(int i) {
        super(1);
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                BtcAddress.Transaction.Output it = (BtcAddress.Transaction.Output) obj;
                // A null output fails this check instead of reaching the field read.
                Intrinsics.checkNotNullParameter(it, "it");
                return it.value;
            case 1:
                BtcAddress.Transaction.Output it2 = (BtcAddress.Transaction.Output) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.value;
            // Only indexes 0 and 1 exist; any other index throws a NullPointerException.
            default:
                throw null;
        }
    }
}
