/*
 * Provides the SettingsApi Retrofit service interface for injection, built from the Retrofit
 * instance that retrofitProvider supplies.
 */
package app.di;

import app.wallet.settings.SettingsApi;
import common.util.text.helpers.LayoutInflaterHelper;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CommonApiServiceFactory implements Provider {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public CommonApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        module = networkModule;
        retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // On each call, the module, a Retrofit from retrofitProvider and SettingsApi.class are
        // handed to LayoutInflaterHelper.createService, and the returned object is cast to
        // SettingsApi.
        return (SettingsApi) LayoutInflaterHelper.createService(module, retrofitProvider.get(), "retrofit", SettingsApi.class, "retrofit.create(CommonSe\u2026gsApiService::class.java)");
    }
}
