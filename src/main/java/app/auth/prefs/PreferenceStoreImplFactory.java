/*
 * Injection provider that builds a new PreferenceStoreImpl on each get call. The preferences,
 * settings API and scheduler are pulled from their own providers at that moment, not when the
 * factory is constructed.
 */
package app.auth.prefs;

import javax.inject.Provider;

import app.wallet.core.data.source.preferences.AppPreferences;
import app.ui.SchedulerProvider;
import app.wallet.settings.SettingsApi;

public final class PreferenceStoreImplFactory implements javax.inject.Provider {
  public final javax.inject.Provider<AppPreferences> preferenceHelperProvider;
  public final javax.inject.Provider<SettingsApi> apiProvider;
  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public PreferenceStoreImplFactory(javax.inject.Provider<AppPreferences> preferenceHelperProvider, javax.inject.Provider<SettingsApi> apiProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // The providers are read in the store constructor's argument order, and each get asks them
    // again, so whether the same instances come back depends on those providers.
    AppPreferences preferenceHelper = this.preferenceHelperProvider.get();
    SettingsApi api = this.apiProvider.get();
    SchedulerProvider scheduler = this.schedulerProvider.get();
    return new PreferenceStoreImpl(preferenceHelper, api, scheduler);
  }
}
