/*
 * Provides the app.wallet.api2 WalletApi Retrofit service for injection, built from the Retrofit
 * instance that retrofitProvider supplies.
 */
package app.di;

import app.wallet.api2.WalletApi;
import common.util.text.helpers.LayoutInflaterHelper;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class EthApiServiceFactory implements Provider {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public EthApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        module = networkModule;
        retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // On each call, the module, a Retrofit from retrofitProvider and the api2 WalletApi class
        // go to LayoutInflaterHelper.createService, and the returned object is cast to that type.
        return (WalletApi) LayoutInflaterHelper.createService(module, retrofitProvider.get(), "retrofit", WalletApi.class, "retrofit.create(EthApiService::class.java)");
    }
}
