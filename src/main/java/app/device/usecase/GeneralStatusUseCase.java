/*
 * Reports one flag read from the PreferenceStore.
 */
package app.device.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

public final class GeneralStatusUseCase {
    public final PreferenceStore generalGateway;

    public GeneralStatusUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }

    /**
     * Active here means the balance-hidden preference is true; the value is read fresh on each
     * call.
     */
    public final boolean isActive() {
        return this.generalGateway.isBalanceHidden();
    }
}
