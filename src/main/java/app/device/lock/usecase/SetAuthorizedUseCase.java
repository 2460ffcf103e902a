/*
 * Sets the authorized flag and, when it is granted, clears the PIN failure state that the lock
 * timeout is built from.
 */
package app.device.lock.usecase;

import app.wallet.core.data.source.preferences.AppPreferences;
import r0.s.c.j;

public final class SetAuthorizedUseCase {
    public final AppPreferences generalGateway;
    /**
     * This may be the same AppPreferences as generalGateway; the flag is written to one and the
     * counters to the other.
     */
    public final AppPreferences preferenceHelper;

    public SetAuthorizedUseCase(AppPreferences generalGateway, AppPreferences preferenceHelper) {
        j.e(generalGateway, "generalGateway");
        j.e(preferenceHelper, "preferenceHelper");
        this.generalGateway = generalGateway;
        this.preferenceHelper = preferenceHelper;
    }

    public final void setAuthorized(boolean authorized) {
        this.generalGateway.setAuthorized(authorized);
        // Revoking with false leaves the mistake count and lock start time untouched, so a pending
        // lock timeout is kept.
        if (authorized) {
            this.preferenceHelper.setPinMistakes(0);
            this.preferenceHelper.setLockTimeoutStartTime(0L);
        }
    }
}
