/*
 * Holds one AppPreferences reference, set once in the constructor and exposed as a public final
 * field.
 */
package app.prompt.upgrade;

import app.wallet.core.data.source.preferences.AppPreferences;

import r0.s.c.j;

public final class PreferenceHolder {
    public final AppPreferences preferenceHelper;

    public PreferenceHolder(AppPreferences preferenceHelper) {
        j.e(preferenceHelper, "preferenceHelper");
        this.preferenceHelper = preferenceHelper;
    }
}
