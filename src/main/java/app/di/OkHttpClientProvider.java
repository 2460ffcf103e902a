/*
 * Builds a new HTTP client on each get() with 120-second connect and read timeouts and the
 * injected interceptor, followed by the server redirect step from NetworkModule.addServerSetting.
 */
package app.di;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import r0.s.c.j;

public final class OkHttpClientProvider implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptor;
    private final javax.inject.Provider<Interceptor> networkInterceptor;

    public OkHttpClientProvider(NetworkModule module, javax.inject.Provider<Interceptor> networkInterceptor, javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptor) {
        this.module = module;
        this.networkInterceptor = networkInterceptor;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
    }

    public Object get() {
        NetworkModule networkModule = this.module;
        Interceptor interceptor = this.networkInterceptor.get();
        HttpLoggingInterceptor loggingInterceptor = this.httpLoggingInterceptor.get();
        Objects.requireNonNull(networkModule);
        j.e(interceptor, "networkInterceptor");
        j.e(loggingInterceptor, "httpLoggingInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long timeout = 120;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(timeout, timeUnit);
        builder.readTimeout(timeout, timeUnit);
        builder.addInterceptor(interceptor);
        NetworkModule.addServerSetting(builder);
        OkHttpClient client = builder.build();
        j.d(client, "builder.build()");
        return client;
    }
}
