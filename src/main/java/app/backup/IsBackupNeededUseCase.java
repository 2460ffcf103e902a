package app.backup;

import app.auth.prefs.PreferenceStore;

import r0.s.c.j;

public final class IsBackupNeededUseCase {
    public final PreferenceStore generalGateway;

    public IsBackupNeededUseCase(PreferenceStore preferenceStore) {
        j.e(preferenceStore, "generalGateway");
        this.generalGateway = preferenceStore;
    }

    /**
     * The result mirrors the store's isSecure flag; no other state is read.
     */
    public final boolean isBackupNeeded() {
        return this.generalGateway.isSecure();
    }
}
