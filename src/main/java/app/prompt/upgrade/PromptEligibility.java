/*
 * Decides whether to show a prompt from three inputs: the PIN attempt count, a count from the
 * settings store and a legacy flag in the app preferences. It can write that flag while deciding,
 * so calling it has a side effect.
 */
package app.prompt.upgrade;

import app.auth.prefs.PreferenceStore;
import app.device.security.SettingsStore;
import app.wallet.core.data.source.preferences.AppPreferences;

import r0.s.c.j;

public final class PromptEligibility {
    public final AppPreferences preferenceHelper;
    public final PreferenceStore generalGateway;
    public final SettingsStore deviceGateway;

    public PromptEligibility(AppPreferences preferenceHelper, PreferenceStore generalGateway, SettingsStore deviceGateway) {
        j.e(preferenceHelper, "preferenceHelper");
        j.e(generalGateway, "generalGateway");
        j.e(deviceGateway, "deviceGateway");
        this.preferenceHelper = preferenceHelper;
        this.generalGateway = generalGateway;
        this.deviceGateway = deviceGateway;
    }

    public final boolean shouldShowPrompt() {
        boolean shouldShow;
        int failedPinAttempts = this.generalGateway.getPinAttemptCount();
        // Fewer than two attempts sets the flag and returns false, and while the flag stays set,
        // later calls also return false.
        if (failedPinAttempts < 2) {
            this.preferenceHelper.setLegacyFlagEnabled(true);
            return false;
        }
        int versionCode = this.deviceGateway.getCount();
        // Example: with 3 attempts, a count of 6194 and the flag unset, the result is true; a
        // count of 6193 gives false.
        if (versionCode >= 6194 && !this.preferenceHelper.isLegacyFlagEnabled()) {
            shouldShow = true;
        } else {
            shouldShow = false;
        }
        return shouldShow;
    }
}
