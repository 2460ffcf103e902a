/*
 * Carries a PreferenceStore that must not be null; the constructor throws through the Kotlin
 * check, naming generalGateway.
 */
package app.domain.usecase;

import app.auth.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsOptionUseCase {
    public final PreferenceStore generalGateway;

    public PrefsOptionUseCase(PreferenceStore generalGateway2) {
        Intrinsics.checkNotNullParameter(generalGateway2, "generalGateway");
        this.generalGateway = generalGateway2;
    }
}
