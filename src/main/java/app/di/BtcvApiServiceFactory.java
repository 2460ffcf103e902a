/*
 * Provides the BtcApi Retrofit service interface for injection, built from the Retrofit instance
 * that retrofitProvider supplies.
 */
package app.di;

import app.btc.api.BtcApi;
import common.util.text.helpers.LayoutInflaterHelper;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BtcvApiServiceFactory implements Provider {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public BtcvApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        module = networkModule;
        retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // retrofitProvider is asked again on each call. The module, that Retrofit and BtcApi.class
        // go to LayoutInflaterHelper.createService, and the result is cast to BtcApi.
        return (BtcApi) LayoutInflaterHelper.createService(module, retrofitProvider.get(), "retrofit", BtcApi.class, "retrofit.create(BtcvApiSevice::class.java)");
    }
}
