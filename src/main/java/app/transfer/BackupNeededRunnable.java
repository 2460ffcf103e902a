package app.transfer;

public final class BackupNeededRunnable implements o0.b.d0.a {
    public final SeedMapper parent;

    public BackupNeededRunnable(SeedMapper seedMapper) {
        this.parent = seedMapper;
    }

    @Override // o0.b.d0.a
    public final void run() {
        // Attached in SeedMapper, this writes false to the backup holder's notifications
        // preference.
        this.parent.dependencies.setBackupNeededUseCase.generalGateway.setNotificationsEnabled(false);
    }
}
