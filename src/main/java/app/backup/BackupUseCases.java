/*
 * Groups the two backup checks so they can be passed as one object. Because
 * IsBackupTutorialNeededUseCase depends on IsBackupNeededUseCase, both answers come from one set
 * of preference values.
 */
package app.backup;

import r0.s.c.j;

public final class BackupUseCases {
    public final IsBackupNeededUseCase isBackupNeededUseCase;
    public final IsBackupTutorialNeededUseCase isBackupTutorialNeededUseCase;

    public BackupUseCases(IsBackupNeededUseCase isBackupNeededUseCase, IsBackupTutorialNeededUseCase isBackupTutorialNeededUseCase) {
        j.e(isBackupNeededUseCase, "isBackupNeededUseCase");
        j.e(isBackupTutorialNeededUseCase, "isBackupTutorialNeededUseCase");
        this.isBackupNeededUseCase = isBackupNeededUseCase;
        this.isBackupTutorialNeededUseCase = isBackupTutorialNeededUseCase;
    }
}
