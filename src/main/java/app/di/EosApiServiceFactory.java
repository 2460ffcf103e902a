/*
 * Provides the EosApiService Retrofit interface for injection, built from the Retrofit instance
 * that retrofitProvider supplies.
 */
package app.di;

import app.eos.api.EosApiService;
import common.util.text.helpers.LayoutInflaterHelper;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class EosApiServiceFactory implements Provider {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public EosApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        module = networkModule;
        retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // retrofitProvider is asked again on every call. The module, that Retrofit and the
        // interface class go to LayoutInflaterHelper.createService, and the result is cast to
        // EosApiService.
        return (EosApiService) LayoutInflaterHelper.createService(module, retrofitProvider.get(), "retrofit", EosApiService.class, "retrofit.create(EosApiService::class.java)");
    }
}
