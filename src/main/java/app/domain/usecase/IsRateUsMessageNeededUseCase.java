package app.domain.usecase;

import app.wallet.core.data.source.preferences.AppPreferences;

/**
 * Whether the rate-us message is due: its caller reads the launch count and the opt-out from the
 * preferences.
 */
public final class IsRateUsMessageNeededUseCase {

    public final AppPreferences gateway;

    public IsRateUsMessageNeededUseCase(AppPreferences gateway) {
        this.gateway = gateway;
    }
}
