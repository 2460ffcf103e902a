/*
 * Pairs an AppPreferences with a SetAuthorizedUseCase. Both come in through the constructor and
 * are exposed as public final fields, and no methods here act on either of them.
 */
package app.device.lock.usecase;

import app.wallet.core.data.source.preferences.AppPreferences;
import r0.s.c.j;

public final class LockSetupUseCase {
    public final AppPreferences generalGateway;
    public final SetAuthorizedUseCase setAuthorizedUseCase;

    public LockSetupUseCase(AppPreferences generalGateway, SetAuthorizedUseCase setAuthorizedUseCase) {
        j.e(generalGateway, "generalGateway");
        j.e(setAuthorizedUseCase, "setAuthorizedUseCase");
        this.generalGateway = generalGateway;
        this.setAuthorizedUseCase = setAuthorizedUseCase;
    }
}
