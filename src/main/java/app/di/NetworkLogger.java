/*
 * Routes each HTTP log line to Android's debug log under one fixed tag; INSTANCE is the copy the
 * logging provider uses.
 */
package app.di;

import android.util.Log;

public final class NetworkLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    public static final NetworkLogger INSTANCE = new NetworkLogger();

    public NetworkLogger() {
    }

    @Override
    public final void log(String str) {
        Log.d("Network message: ", str);
    }
}
