/*
 * Holds one PreferenceStore reference, set once in the constructor and exposed as a public final
 * field.
 */
package app.feature.access;

import app.auth.prefs.PreferenceStore;

import r0.s.c.j;

public final class GeneralGatewayHolder {
    public final PreferenceStore generalGateway;

    public GeneralGatewayHolder(PreferenceStore generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
