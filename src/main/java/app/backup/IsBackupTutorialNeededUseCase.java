/*
 * Decides whether to show the backup tutorial by combining the backup-needed check with the
 * tutorial-skipped preference.
 */
package app.backup;

import app.wallet.core.data.source.preferences.AppPreferences;

import r0.s.c.j;

public final class IsBackupTutorialNeededUseCase {
    public final IsBackupNeededUseCase isBackupNeededUseCase;
    public final AppPreferences generalGateway;

    public IsBackupTutorialNeededUseCase(IsBackupNeededUseCase isBackupNeededUseCase, AppPreferences preferenceStore) {
        j.e(isBackupNeededUseCase, "isBackupNeededUseCase");
        j.e(preferenceStore, "generalGateway");
        this.isBackupNeededUseCase = isBackupNeededUseCase;
        this.generalGateway = preferenceStore;
    }

    public final boolean isTutorialNeeded() {
        // True only when a backup is needed and the tutorial was not skipped. When no backup is
        // needed, the skip flag is never read.
        return this.isBackupNeededUseCase.isBackupNeeded() && !this.generalGateway.isBackupTutorialSkipped();
    }
}
