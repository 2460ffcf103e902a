package app.device.lock.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

/**
 * Holds one PreferenceStore, set once and final.
 */
public final class AuthStateUseCase {
    public final PreferenceStore generalGateway;

    public AuthStateUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
