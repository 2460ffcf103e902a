/*
 * Keeps the SettingsStore passed to the constructor in a public final field, with no methods of
 * its own.
 */
package app.device.usecase;

import app.device.security.SettingsStore;
import r0.s.c.j;

public final class DeviceInfoUseCase {
    public final SettingsStore deviceGateway;

    public DeviceInfoUseCase(SettingsStore deviceGateway) {
        j.e(deviceGateway, "deviceGateway");
        this.deviceGateway = deviceGateway;
    }
}
