/*
 * Builds the REST client object on each get(). It takes a Gson and an HTTP client from their
 * providers, then fills a builder with a fixed https base address, that client, a factory made
 * from the Gson, and a second factory made with null and false before building.
 */
package app.di;

import com.google.gson.Gson;

import java.util.Objects;

import r0.s.c.j;

public final class RetrofitProvider implements javax.inject.Provider {
    private final javax.inject.Provider<Gson> gson;
    private final javax.inject.Provider<u0.z> httpClient;
    private final NetworkModule module;

    public RetrofitProvider(NetworkModule module, javax.inject.Provider<Gson> gson, javax.inject.Provider<u0.z> httpClient) {
        this.module = module;
        this.gson = gson;
        this.httpClient = httpClient;
    }

    public Object get() {
        NetworkModule networkModule = this.module;
        Gson gsonInstance = this.gson.get();
        u0.z client = this.httpClient.get();
        Objects.requireNonNull(networkModule);
        j.e(gsonInstance, "gson");
        j.e(client, "httpClient");
        // A new builder is made per call, so each get() returns a separate object and nothing is
        // cached here.
        y0.b0.b_2 builder = new y0.b0.b_2();
        builder.a("https://blockchain.info/");
        builder.b = client;
        y0.h0.a.a converterFactory = new y0.h0.a.a(gsonInstance);
        builder.d.add(converterFactory);
        y0.g0.a.g callAdapterFactory = new y0.g0.a.g(null, false);
        builder.e.add(callAdapterFactory);
        y0.b0 retrofit = builder.b();
        j.d(retrofit, "Retrofit.Builder()\n     …e())\n            .build()");
        return retrofit;
    }
}
