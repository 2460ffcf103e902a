/*
 * Supplies the BchProxyApi service by taking a Retrofit instance from the injected provider and
 * creating an implementation from it. A new implementation is made on every get() call.
 */
package app.di;

import app.bch.proxy.BchProxyApi;

import java.util.Objects;

import r0.s.c.j;

public final class BchApiServiceProvider implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

    public BchApiServiceProvider(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public Object get() {
        NetworkModule networkModule = this.module;
        retrofit2.Retrofit retrofitInstance = this.retrofit.get();
        // A null module ends the call with NullPointerException before create() runs.
        Objects.requireNonNull(networkModule);
        j.e(retrofitInstance, "retrofit");
        Object service = retrofitInstance.create(BchProxyApi.class);
        j.d(service, "retrofit.create(BchApiService::class.java)");
        return (BchProxyApi) service;
    }
}
