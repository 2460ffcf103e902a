package app.device.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

public final class GeneralFlagUseCase {
    public final PreferenceStore generalGateway;

    public GeneralFlagUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }

    /**
     * Asks the store on every call, so no answer is cached in this class.
     */
    public final boolean isEnabled() {
        return this.generalGateway.isPasswordSet();
    }
}
