/*
 * Wraps a single PreferenceStore; passing null fails at construction, with the Kotlin check naming
 * generalGateway.
 */
package app.domain.usecase;

import app.auth.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsValueUseCase {
    public final PreferenceStore generalGateway;

    public PrefsValueUseCase(PreferenceStore generalGateway2) {
        Intrinsics.checkNotNullParameter(generalGateway2, "generalGateway");
        this.generalGateway = generalGateway2;
    }
}
