package app.device.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

/**
 * Holds one PreferenceStore; the field is final and never reassigned here.
 */
public final class GeneralGatewayUseCase {
    public final PreferenceStore generalGateway;

    public GeneralGatewayUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
