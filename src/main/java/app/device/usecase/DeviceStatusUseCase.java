/*
 * Keeps the SettingsStore passed to the constructor in a public final field, with no methods of
 * its own.
 */
package app.device.usecase;

import app.device.security.SettingsStore;
import r0.s.c.j;

public final class DeviceStatusUseCase {
    public final SettingsStore deviceGateway;

    public DeviceStatusUseCase(SettingsStore deviceGateway) {
        j.e(deviceGateway, "deviceGateway");
        this.deviceGateway = deviceGateway;
    }
}
