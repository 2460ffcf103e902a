/*
 * One Function0 class serves both tutorial buttons. invoke picks the callback by actionId and
 * reads the listener from target, which it casts to BackupTutorialFragment.
 */
package app.backup.tutorial;

import kotlin.Unit;
import r0.s.c.l;

public final class ButtonClickAction extends l implements kotlin.jvm.functions.Function0 {
    // 0 for the skip button, 1 for the backup button
    public final int actionId;
    public final Object target;

    @Override
    public final Object invoke() {
        final int id = this.actionId;
        if (id != 0) {
            if (id != 1) {
                // Any actionId other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            // The listener is read at tap time rather than at construction, so a tap after
            // onDetach sees null and does nothing.
            final BackupTutorialFragment.BackupTutorialListener listener = ((BackupTutorialFragment)this.target).listener;
            if (listener != null) {
                listener.onBackupClicked();
            }
            return Unit.INSTANCE;
        }
        final BackupTutorialFragment.BackupTutorialListener listener = ((BackupTutorialFragment)this.target).listener;
        if (listener != null) {
            listener.onSkipClicked();
        }
        return Unit.INSTANCE;
    }
    
    public ButtonClickAction(final int actionId, final Object target) {
        super(0);
        this.actionId = actionId;
        this.target = target;
    }
}
