package app.di;

import java.util.Objects;

public final class LoggingInterceptorProvider implements javax.inject.Provider {
    private final NetworkModule module;

    public LoggingInterceptorProvider(NetworkModule module) {
        this.module = module;
    }

    /**
     * Each call makes a new interceptor at BODY level, and all of them write through the shared
     * NetworkLogger.INSTANCE.
     */
    public Object get() {
        NetworkModule networkModule = this.module;
        Objects.requireNonNull(networkModule);
        u0.m0.a loggingInterceptor = new u0.m0.a(NetworkLogger.INSTANCE);
        loggingInterceptor.b_5 = u0.m0.a.a_2.BODY;
        return loggingInterceptor;
    }
}
