package app.device.lock.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

/**
 * Both dependencies are final and are set once in this constructor.
 */
public final class LockSetupUseCase {
    public final PreferenceStore generalGateway;
    public final SetAuthorizedUseCase setAuthorizedUseCase;

    public LockSetupUseCase(PreferenceStore generalGateway, SetAuthorizedUseCase setAuthorizedUseCase) {
        j.e(generalGateway, "generalGateway");
        j.e(setAuthorizedUseCase, "setAuthorizedUseCase");
        this.generalGateway = generalGateway;
        this.setAuthorizedUseCase = setAuthorizedUseCase;
    }
}
