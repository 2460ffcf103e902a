/*
 * Wraps one SettingsStore, which the constructor rejects if null through the Kotlin parameter
 * check that names it deviceGateway.
 */
package app.domain.usecase;

import app.device.security.SettingsStore;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceGatewayHolder {
    public final SettingsStore deviceGateway;

    public DeviceGatewayHolder(SettingsStore deviceGateway2) {
        Intrinsics.checkNotNullParameter(deviceGateway2, "deviceGateway");
        this.deviceGateway = deviceGateway2;
    }
}
