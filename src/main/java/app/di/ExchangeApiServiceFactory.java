/*
 * Provides the ExchangeApi Retrofit service interface for injection, built from the Retrofit
 * instance that retrofitProvider supplies.
 */
package app.di;

import app.exchange.api.ExchangeApi;
import common.util.text.helpers.LayoutInflaterHelper;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ExchangeApiServiceFactory implements Provider {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ExchangeApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        module = networkModule;
        retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // retrofitProvider is queried on every call. The module, that Retrofit and
        // ExchangeApi.class go to LayoutInflaterHelper.createService, and the result is cast to
        // ExchangeApi.
        return (ExchangeApi) LayoutInflaterHelper.createService(module, retrofitProvider.get(), "retrofit", ExchangeApi.class, "retrofit.create(ExchangeApiService::class.java)");
    }
}
