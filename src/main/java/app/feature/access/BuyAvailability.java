/*
 * Reports buy availability as true only when the wallet repository is enabled and the settings
 * store reports locked.
 */
package app.feature.access;

import app.buy.repository.WalletRepository;
import app.device.security.SettingsStore;

import r0.s.c.j;

public final class BuyAvailability {
    public final WalletRepository buyGateway;
    public final SettingsStore deviceGateway;

    public BuyAvailability(WalletRepository buyGateway, SettingsStore deviceGateway) {
        j.e(buyGateway, "buyGateway");
        j.e(deviceGateway, "deviceGateway");
        this.buyGateway = buyGateway;
        this.deviceGateway = deviceGateway;
    }

    public final boolean isAvailable() {
        // Short-circuits, so isLocked is not called when isEnabled returns false.
        return this.buyGateway.isEnabled() && this.deviceGateway.isLocked();
    }
}
