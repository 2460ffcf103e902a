/*
 * Supplies the ApiService from the xdc network package: get() takes a Retrofit instance from the
 * injected provider and lets it create an implementation of that interface, a new one per call.
 */
package app.di;

import app.wallet.core.data.source.network.xdc.ApiService;

import java.util.Objects;

import r0.s.c.j;

public final class XdcApiServiceProvider implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

    public XdcApiServiceProvider(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public Object get() {
        NetworkModule networkModule = this.module;
        retrofit2.Retrofit retrofitInstance = this.retrofit.get();
        // A null module ends the call with NullPointerException before the service is created.
        Objects.requireNonNull(networkModule);
        j.e(retrofitInstance, "retrofit");
        Object service = retrofitInstance.create(ApiService.class);
        j.d(service, "retrofit.create(XdcApiService::class.java)");
        return (ApiService) service;
    }
}
