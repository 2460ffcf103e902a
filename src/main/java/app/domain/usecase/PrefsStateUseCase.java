/*
 * Stores one PreferenceStore, checked non-null in the constructor with the Kotlin intrinsic that
 * reports the name generalGateway.
 */
package app.domain.usecase;

import app.auth.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsStateUseCase {
    public final PreferenceStore generalGateway;

    public PrefsStateUseCase(PreferenceStore generalGateway2) {
        Intrinsics.checkNotNullParameter(generalGateway2, "generalGateway");
        this.generalGateway = generalGateway2;
    }
}
