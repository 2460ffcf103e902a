/*
 * Keeps the AppPreferences passed to the constructor in a public final field, with no methods of
 * its own.
 */
package app.device.usecase;

import app.wallet.core.data.source.preferences.AppPreferences;
import r0.s.c.j;

public final class GeneralSyncUseCase {
    public final AppPreferences generalGateway;

    public GeneralSyncUseCase(AppPreferences generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
