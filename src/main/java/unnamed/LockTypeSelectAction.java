/*
 * Handles a choice in the LockActivity lock-options bottom sheet: index 0 picks PASSWORD, 1 picks
 * PIN_4 and 2 picks PIN_6. Each case cancels the bottom sheet first and then passes the chosen
 * LockType to the activity's presenter, so the sheet is already dismissed when the presenter
 * handles the selection.
 */
package unnamed;

import app.wallet.auth.LockType;

import com.dordeza.android.presentation.screens.lock.LockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LockTypeSelectAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object lockActivity;

    public LockTypeSelectAction(int caseIndex, Object lockActivity) {
        super(0);
        this.caseIndex = caseIndex;
        this.lockActivity = lockActivity;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    // Indexes outside 0 to 2 throw a NullPointerException.
                    throw null;
                }
                // The sheet is fetched through a static accessor on LockActivity, and each case
                // fetches it again.
                LockActivity.getBottomSheetLockOptions((LockActivity) this.lockActivity).cancel();
                ((LockActivity) this.lockActivity).getPresenter().onLockOptionSelected(LockType.PIN_6);
                return Unit.INSTANCE;
            }
            LockActivity.getBottomSheetLockOptions((LockActivity) this.lockActivity).cancel();
            ((LockActivity) this.lockActivity).getPresenter().onLockOptionSelected(LockType.PIN_4);
            return Unit.INSTANCE;
        }
        LockActivity.getBottomSheetLockOptions((LockActivity) this.lockActivity).cancel();
        ((LockActivity) this.lockActivity).getPresenter().onLockOptionSelected(LockType.PASSWORD);
        return Unit.INSTANCE;
    }
}
