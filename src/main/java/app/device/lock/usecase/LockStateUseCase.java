/*
 * Reads the locked state from the PreferenceStore on each call and caches nothing.
 */
package app.device.lock.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

public final class LockStateUseCase {
    public final PreferenceStore generalGateway;

    public LockStateUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }

    /**
     * The result is the store's biometric-enabled flag, passed through unchanged, so enabling
     * biometrics makes this report true.
     */
    public final boolean isLocked() {
        return this.generalGateway.isBiometricEnabled();
    }
}
