/*
 * Keeps the AppPreferences given at construction in a public final field, and the class defines no
 * methods over it.
 */
package app.device.usecase;

import app.wallet.core.data.source.preferences.AppPreferences;
import r0.s.c.j;

public final class GeneralConfigUseCase {
    public final AppPreferences generalGateway;

    public GeneralConfigUseCase(AppPreferences generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
