/*
 * Exposes the lock option saved in the PreferenceStore as a LockType.
 */
package app.device.lock.usecase;

import app.auth.prefs.PreferenceStore;
import app.wallet.auth.LockType;
import r0.s.c.j;

public final class SessionUseCase {
    public final PreferenceStore generalGateway;

    public SessionUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }

    /**
     * Reads the store on every call, so a changed lock option shows up at once; no value is cached
     * here.
     */
    public final LockType getSession() {
        return this.generalGateway.getLockOption();
    }
}
