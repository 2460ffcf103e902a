/*
 * Creates an HTTP logging interceptor that hands each logged line to NetworkLogger.INSTANCE.
 */
package app.di;

import java.util.Objects;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider implements javax.inject.Provider {
    private final NetworkModule module;

    public LoggingInterceptorProvider(NetworkModule module) {
        this.module = module;
    }

    public Object get() {
        NetworkModule networkModule = this.module;
        Objects.requireNonNull(networkModule);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(NetworkLogger.INSTANCE);
        // BODY level logs request and response lines, headers and bodies, so full payloads reach
        // the debug log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }
}
