package app.domain.usecase;

import app.auth.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the store that keeps the app's rating (the about screen saves the chosen stars through it),
 * as GetAppRatingUseCase reads it.
 */
public final class SetAppRatingUseCase {
    public final PreferenceStore repository;

    public SetAppRatingUseCase(PreferenceStore repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
