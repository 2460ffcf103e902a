package app.device.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

/**
 * Wraps one PreferenceStore, assigned once; the field cannot be replaced later.
 */
public final class GeneralSyncUseCase {
    public final PreferenceStore generalGateway;

    public GeneralSyncUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
