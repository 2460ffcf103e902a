/*
 * Keeps the PreferenceStore passed to the constructor in a public final field, with no methods of
 * its own.
 */
package app.device.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

public final class GeneralResetUseCase {
    public final PreferenceStore generalGateway;

    public GeneralResetUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
