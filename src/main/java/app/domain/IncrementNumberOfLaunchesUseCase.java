package app.domain;

import app.wallet.core.data.source.preferences.AppPreferences;

/**
 * Holds the preferences whose launch count the main screen's presenter raises by one on each first
 * attach; the rate-us prompt reads that count.
 */
public final class IncrementNumberOfLaunchesUseCase {
    public final AppPreferences preferences;

    public IncrementNumberOfLaunchesUseCase(AppPreferences preferences) {
        this.preferences = preferences;
    }
}
