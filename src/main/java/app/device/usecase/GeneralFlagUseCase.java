/*
 * Reports one on/off setting read from AppPreferences.
 */
package app.device.usecase;

import app.wallet.core.data.source.preferences.AppPreferences;
import r0.s.c.j;

public final class GeneralFlagUseCase {
    public final AppPreferences generalGateway;

    public GeneralFlagUseCase(AppPreferences generalGateway) {
        j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }

    /**
     * Returns the overlay-detector setting from AppPreferences, read fresh on every call with no
     * caching.
     */
    public final boolean isEnabled() {
        return this.generalGateway.isOverlayDetectorEnabled();
    }
}
