/*
 * Keeps the AppPreferences passed to the constructor in a public final field; the class adds no
 * methods of its own.
 */
package app.device.lock.usecase;

import app.wallet.core.data.source.preferences.AppPreferences;
import r0.s.c.j;

public final class AuthStateUseCase {
    public final AppPreferences generalGateway;

    public AuthStateUseCase(AppPreferences generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
