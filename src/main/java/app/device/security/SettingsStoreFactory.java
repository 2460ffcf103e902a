package app.device.security;

import android.content.Context;

public final class SettingsStoreFactory implements p0.a.a {
  public final p0.a.a<Context> contextProvider;

  public SettingsStoreFactory(p0.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = this.contextProvider.get();
    return new AndroidDeviceCapabilities(context);
  }
}
