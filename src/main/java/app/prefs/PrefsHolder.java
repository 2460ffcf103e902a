/*
 * Wraps a single PreferenceStore in a final public field; the constructor passes it to j.e under
 * the name prefs before storing it.
 */
package app.prefs;

import app.auth.prefs.PreferenceStore;
import r0.s.c.j;

public final class PrefsHolder {
    public final PreferenceStore prefs;

    public PrefsHolder(PreferenceStore preferenceStore) {
        j.e(preferenceStore, "prefs");
        this.prefs = preferenceStore;
    }

}
