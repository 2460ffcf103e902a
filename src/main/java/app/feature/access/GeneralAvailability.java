package app.feature.access;

import app.auth.prefs.PreferenceStore;
import app.device.security.SettingsStore;

import r0.s.c.j;

public final class GeneralAvailability {
    public final SettingsStore deviceGateway;
    public final PreferenceStore generalGateway;

    public GeneralAvailability(SettingsStore deviceGateway, PreferenceStore generalGateway) {
        j.e(deviceGateway, "deviceGateway");
        j.e(generalGateway, "generalGateway");
        this.deviceGateway = deviceGateway;
        this.generalGateway = generalGateway;
    }

    /**
     * Both conditions must hold. isLocked (the system lets the app notify) is not called when the transactions setting is off.
     */
    public final boolean isAvailable() {
        return this.generalGateway.isAppLocked() && this.deviceGateway.isLocked();
    }
}
