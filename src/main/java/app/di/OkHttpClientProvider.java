package app.di;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import r0.s.c.j;

public final class OkHttpClientProvider implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider<u0.m0.a> httpLoggingInterceptor;
    private final javax.inject.Provider<u0.w> networkInterceptor;

    public OkHttpClientProvider(NetworkModule module, javax.inject.Provider<u0.w> networkInterceptor, javax.inject.Provider<u0.m0.a> httpLoggingInterceptor) {
        this.module = module;
        this.networkInterceptor = networkInterceptor;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
    }

    /**
     * Both injected providers are resolved before the module null check, and a new u0.z is built
     * on every call.
     */
    public Object get() {
        NetworkModule networkModule = this.module;
        u0.w interceptor = this.networkInterceptor.get();
        u0.m0.a loggingInterceptor = this.httpLoggingInterceptor.get();
        Objects.requireNonNull(networkModule);
        j.e(interceptor, "networkInterceptor");
        j.e(loggingInterceptor, "httpLoggingInterceptor");
        u0.z.b_2 builder = new u0.z.b_2();
        // The t and u fields both receive the same 120-second value.
        long timeout = 120;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.t = u0.l0.e.c("timeout", timeout, timeUnit);
        builder.u = u0.l0.e.c("timeout", timeout, timeUnit);
        builder.e.add(interceptor);
        u0.z client = new u0.z(builder);
        j.d(client, "builder.build()");
        return client;
    }
}
