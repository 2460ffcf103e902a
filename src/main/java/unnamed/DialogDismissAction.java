/*
 * Closes the screen held by an AmountActionHandler when invoked. Both valid caseIndex values, 0
 * and 1, run the same close call, so either index gives the same behaviour.
 */
package unnamed;

import app.send.amount2.AmountActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object owner;

    public DialogDismissAction(int caseIndex, Object owner) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                // Any other index throws a NullPointerException.
                throw null;
            }
            ((AmountActionHandler) this.owner).screen.close();
            return Unit.INSTANCE;
        }
        ((AmountActionHandler) this.owner).screen.close();
        return Unit.INSTANCE;
    }
}
