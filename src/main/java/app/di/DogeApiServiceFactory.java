/*
 * Provides the DogeApi Retrofit service interface for injection, built from the Retrofit instance
 * that retrofitProvider supplies.
 */
package app.di;

import app.network.doge.api.DogeApi;
import common.util.text.helpers.LayoutInflaterHelper;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DogeApiServiceFactory implements Provider {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public DogeApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        module = networkModule;
        retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // On each call, the module, a Retrofit from retrofitProvider and DogeApi.class are passed
        // to LayoutInflaterHelper.createService, and the result is cast to DogeApi.
        return (DogeApi) LayoutInflaterHelper.createService(module, retrofitProvider.get(), "retrofit", DogeApi.class, "retrofit.create(DogeApiService::class.java)");
    }
}
