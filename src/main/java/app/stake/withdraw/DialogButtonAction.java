/*
 * Handles clicks on the buttons of WithdrawTonStakeDialog as a no-argument Kotlin function,
 * choosing its branch by id: 0 confirms, 1 cancels.
 */
package app.stake.withdraw;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DialogButtonAction extends Lambda implements kotlin.jvm.functions.Function0 {

    public final int id;
    public final Object dialog;

    public DialogButtonAction(int id, Object dialog) {
        super(0);
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // id 0 notifies the callback, if set, then dismisses. id 1 only dismisses. Any other id
        // throws NullPointerException through throw null.
        switch (id) {
            case 0: {
                // dialog must be a WithdrawTonStakeDialog, or this cast throws.
                WithdrawTonStakeDialog.WithdrawDialogCallback callback = ((WithdrawTonStakeDialog) dialog).callback;
                if (callback != null) {
                    callback.onConfirmed();
                }
                ((WithdrawTonStakeDialog) dialog).dismiss();
                return Unit.INSTANCE;
            }

            case 1: {
                ((WithdrawTonStakeDialog) dialog).dismiss();
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
