package app.device.lock.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

/**
 * A single final PreferenceStore, assigned only in the constructor.
 */
public final class BiometricUseCase {
    public final PreferenceStore generalGateway;

    public BiometricUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
