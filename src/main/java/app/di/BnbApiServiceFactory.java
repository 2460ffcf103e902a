/*
 * Provides the BnbApi Retrofit service interface for injection, built from the Retrofit instance
 * that retrofitProvider supplies.
 */
package app.di;

import app.bnb.api.BnbApi;
import common.util.text.helpers.LayoutInflaterHelper;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BnbApiServiceFactory implements Provider {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public BnbApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        module = networkModule;
        retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // retrofitProvider is queried on every call. The module, the Retrofit instance and the
        // interface class go to LayoutInflaterHelper.createService, and the result is cast to
        // BnbApi.
        return (BnbApi) LayoutInflaterHelper.createService(module, retrofitProvider.get(), "retrofit", BnbApi.class, "retrofit.create(BnbApiService::class.java)");
    }
}
