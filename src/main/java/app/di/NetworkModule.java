package app.di;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds no state. The network providers only require a non-null instance before building.
 */
public final class NetworkModule {

    /**
     * Setting that points the app's clients at a server of this machine (stubs/localserver): each
     * request goes there, the host it was meant for first in its path.
     */
    public static final String SERVER_PROPERTY = "wallet.server";

    public static void addServerSetting(OkHttpClient.Builder builder) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) return;
        HttpUrl base = HttpUrl.get(server);
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            HttpUrl local = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port())
                    .encodedPath("/" + url.host() + url.encodedPath()).build();
            return chain.proceed(request.newBuilder().url(local).build());
        });
    }
}
