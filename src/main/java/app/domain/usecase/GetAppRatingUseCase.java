/*
 * Keeps a PreferenceStore for later use; the constructor rejects null through the Kotlin check
 * that names it generalGateway.
 */
package app.domain.usecase;

import app.auth.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class GetAppRatingUseCase {
    public final PreferenceStore generalGateway;

    public GetAppRatingUseCase(PreferenceStore generalGateway2) {
        Intrinsics.checkNotNullParameter(generalGateway2, "generalGateway");
        this.generalGateway = generalGateway2;
    }
}
