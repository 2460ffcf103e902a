/*
 * Wraps the injected PreferenceStore in a new PrefsHolder on every get(). The StorageModule only
 * has to be non-null; otherwise NullPointerException is thrown.
 */
package app.di;

import app.auth.prefs.PreferenceStore;
import app.prefs.PrefsHolder;

import java.util.Objects;

import r0.s.c.j;

public final class GeneralGatewayProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PreferenceStore> generalGateway;
    private final StorageModule module;

    public GeneralGatewayProvider(StorageModule module, javax.inject.Provider<PreferenceStore> generalGateway) {
        this.module = module;
        this.generalGateway = generalGateway;
    }

    public Object get() {
        StorageModule storageModule = this.module;
        PreferenceStore preferenceStore = this.generalGateway.get();
        Objects.requireNonNull(storageModule);
        j.e(preferenceStore, "generalGateway");
        // Each call yields its own PrefsHolder, though these may all share one PreferenceStore if
        // its provider returns the same one.
        return new PrefsHolder(preferenceStore);
    }
}
