package app.domain.usecase;

import app.wallet.core.data.source.preferences.AppPreferences;

/**
 * Marks the rate-us message as needed, through the preferences.
 */
public final class SetRateUsMessageNeededUseCase {

    public final AppPreferences gateway;

    public SetRateUsMessageNeededUseCase(AppPreferences gateway) {
        this.gateway = gateway;
    }
}
