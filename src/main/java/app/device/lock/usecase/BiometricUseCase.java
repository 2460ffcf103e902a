/*
 * Stores the AppPreferences given at construction as a public final field, and no methods here act
 * on it.
 */
package app.device.lock.usecase;

import app.wallet.core.data.source.preferences.AppPreferences;
import r0.s.c.j;

public final class BiometricUseCase {
    public final AppPreferences generalGateway;

    public BiometricUseCase(AppPreferences generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
