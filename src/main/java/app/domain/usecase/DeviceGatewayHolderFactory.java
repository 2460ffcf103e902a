/*
 * Injection provider that builds a new DeviceGatewayHolder on every get call, pulling the
 * SettingsStore from the wrapped provider each time and caching nothing itself.
 */
package app.domain.usecase;

import app.device.security.SettingsStore;

import javax.inject.Provider;

public final class DeviceGatewayHolderFactory implements Provider {
    public final Provider<SettingsStore> provider;

    public DeviceGatewayHolderFactory(Provider<SettingsStore> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        SettingsStore deviceGateway = this.provider.get();
        return new DeviceGatewayHolder(deviceGateway);
    }
}
