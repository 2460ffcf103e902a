/*
 * Supplies the coin rates service: get() takes a Retrofit instance from the injected provider and
 * creates a CoinRatesApi implementation from it, a new one per call.
 */
package app.di;

import app.wallet.coinrates.api.CoinRatesApi;

import java.util.Objects;

import r0.s.c.j;

public final class PriceApiServiceProvider implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

    public PriceApiServiceProvider(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public Object get() {
        NetworkModule networkModule = this.module;
        retrofit2.Retrofit retrofitInstance = this.retrofit.get();
        // Throws NullPointerException for a null module, though the Retrofit instance has already
        // been obtained by then.
        Objects.requireNonNull(networkModule);
        j.e(retrofitInstance, "retrofit");
        Object service = retrofitInstance.create(CoinRatesApi.class);
        j.d(service, "retrofit.create(PriceApiService::class.java)");
        return (CoinRatesApi) service;
    }
}
