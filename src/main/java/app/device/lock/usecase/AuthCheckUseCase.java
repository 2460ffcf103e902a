/*
 * Keeps the PreferenceStore passed to the constructor in a public final field, where callers read
 * it directly.
 */
package app.device.lock.usecase;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

public final class AuthCheckUseCase {
    public final PreferenceStore generalGateway;

    public AuthCheckUseCase(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
