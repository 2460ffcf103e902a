/*
 * Provides the app.wallet.api WalletApi Retrofit service for injection, built from the Retrofit
 * instance that retrofitProvider supplies.
 */
package app.di;

import app.wallet.api.WalletApi;
import common.util.text.helpers.LayoutInflaterHelper;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ConfigApiServiceFactory implements Provider {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ConfigApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        module = networkModule;
        retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // retrofitProvider is queried on every call. The module, that Retrofit and the interface
        // class go to LayoutInflaterHelper.createService, and the result is cast to WalletApi.
        return (WalletApi) LayoutInflaterHelper.createService(module, retrofitProvider.get(), "retrofit", WalletApi.class, "retrofit.create(ConfigApiService::class.java)");
    }
}
