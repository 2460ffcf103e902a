package app.backup.tutorial;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback for the tutorial buttons; target must be a BackupTutorialFragment. If no listener
 * is attached, the click does nothing.
 */
public final class ButtonClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
    // 0 for the skip button, 1 for the backup button
    public final int actionId;
    public final Object target;

    @Override
    public final Object invoke() {
        final int id = this.actionId;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            final BackupTutorialFragment.BackupTutorialListener listener = ((BackupTutorialFragment)this.target).listener;
            if (listener != null) {
                listener.onBackupClicked();
            }
            return kotlin.Unit.INSTANCE;
        }
        final BackupTutorialFragment.BackupTutorialListener listener = ((BackupTutorialFragment)this.target).listener;
        if (listener != null) {
            listener.onSkipClicked();
        }
        return kotlin.Unit.INSTANCE;
    }
    
    public ButtonClickAction(final int actionId, final Object target) {
        super(0);
        this.actionId = actionId;
        this.target = target;
    }
}
