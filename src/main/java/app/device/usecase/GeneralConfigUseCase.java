package app.device.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

/**
 * Keeps a single PreferenceStore, set once in the constructor and final.
 */
public final class GeneralConfigUseCase {
    public final PreferenceStore generalGateway;

    public GeneralConfigUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
