/*
 * Answers whether a backup is needed by asking the stored preferences on each call, without
 * caching.
 */
package app.backup;

import app.wallet.core.data.source.preferences.AppPreferences;

import r0.s.c.j;

public final class IsBackupNeededUseCase {
    public final AppPreferences generalGateway;

    public IsBackupNeededUseCase(AppPreferences preferenceStore) {
        j.e(preferenceStore, "generalGateway");
        this.generalGateway = preferenceStore;
    }

    public final boolean isBackupNeeded() {
        return this.generalGateway.isBackupNeeded();
    }
}
