/*
 * Provides the BtcProxyApi Retrofit service interface for injection, built from the Retrofit
 * instance that retrofitProvider supplies.
 */
package app.di;

import app.btc.proxy.BtcProxyApi;
import common.util.text.helpers.LayoutInflaterHelper;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BtcApiServiceFactory implements Provider {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public BtcApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        module = networkModule;
        retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // On every call, the module, a Retrofit from retrofitProvider and the BtcProxyApi class
        // are passed to LayoutInflaterHelper.createService, and the result is cast to that
        // interface.
        return (BtcProxyApi) LayoutInflaterHelper.createService(module, retrofitProvider.get(), "retrofit", BtcProxyApi.class, "retrofit.create(BtcApiService::class.java)");
    }
}
