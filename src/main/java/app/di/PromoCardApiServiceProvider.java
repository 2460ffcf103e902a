/*
 * Supplies the PromoApi service: get() asks the injected Retrofit provider for an instance and has
 * it create an implementation of the interface, new on every call.
 */
package app.di;

import app.wallet.promo.api.PromoApi;

import java.util.Objects;

import r0.s.c.j;

public final class PromoCardApiServiceProvider implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

    public PromoCardApiServiceProvider(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public Object get() {
        NetworkModule networkModule = this.module;
        retrofit2.Retrofit retrofitInstance = this.retrofit.get();
        // A null module stops the call with NullPointerException before any service is created.
        Objects.requireNonNull(networkModule);
        j.e(retrofitInstance, "retrofit");
        Object service = retrofitInstance.create(PromoApi.class);
        j.d(service, "retrofit.create(PromoCardApiService::class.java)");
        return (PromoApi) service;
    }
}
