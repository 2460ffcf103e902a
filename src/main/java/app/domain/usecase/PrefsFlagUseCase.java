/*
 * Holds one non-null PreferenceStore, enforced at construction by a Kotlin parameter check naming
 * generalGateway, and does nothing else.
 */
package app.domain.usecase;

import app.auth.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsFlagUseCase {
    public final PreferenceStore generalGateway;

    public PrefsFlagUseCase(PreferenceStore generalGateway2) {
        Intrinsics.checkNotNullParameter(generalGateway2, "generalGateway");
        this.generalGateway = generalGateway2;
    }
}
