/*
 * Reports a status taken straight from a non-null SettingsStore.
 */
package app.domain.usecase;

import app.device.security.SettingsStore;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceStatusUseCase {
    public final SettingsStore deviceGateway;

    public DeviceStatusUseCase(SettingsStore deviceGateway2) {
        Intrinsics.checkNotNullParameter(deviceGateway2, "deviceGateway");
        this.deviceGateway = deviceGateway2;
    }

    /**
     * The result is the store's isLocked value passed through unchanged, so true here means the
     * store reports locked.
     */
    public final boolean isAvailable() {
        return this.deviceGateway.isLocked();
    }
}
