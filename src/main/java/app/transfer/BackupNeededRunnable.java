package app.transfer;

import io.reactivex.functions.Action;

public final class BackupNeededRunnable implements Action {
    public final SeedMapper parent;

    public BackupNeededRunnable(SeedMapper seedMapper) {
        this.parent = seedMapper;
    }

    @Override // Action
    public final void run() {
        // Attached in SeedMapper, this records that the imported wallet needs no backup.
        this.parent.dependencies.setBackupNeededUseCase.generalGateway.setNeedBackup(false);
    }
}
