/*
 * Injection provider that, on every get call, fetches the current Context and wraps it in a new
 * AndroidDeviceCapabilities.
 */
package app.device.security;

import android.content.Context;

public final class SettingsStoreFactory implements javax.inject.Provider {
  public final javax.inject.Provider<Context> contextProvider;

  public SettingsStoreFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = this.contextProvider.get();
    return new AndroidDeviceCapabilities(context);
  }
}
