/*
 * Stores the PreferenceStore given at construction as a public final field, and no methods here
 * act on it.
 */
package app.device.lock.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

public final class LockGatewayUseCase {
    public final PreferenceStore generalGateway;

    public LockGatewayUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
