/*
 * Assembles a Retrofit client from the injected Gson and OkHttpClient, a fixed base URL and RxJava
 * 2 call adaptation, and hands it out through the Provider interface.
 */
package app.di;

import com.google.gson.Gson;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider2 implements Provider {
    public final NetworkModule module;

    public final Provider<Gson> gsonProvider;

    public final Provider<OkHttpClient> httpClientProvider;

    public RetrofitProvider2(NetworkModule networkModule, Provider<Gson> provider, Provider<OkHttpClient> provider2) {
        module = networkModule;
        gsonProvider = provider;
        httpClientProvider = provider2;
    }

    @Override
    public Object get() {
        NetworkModule networkModule = module;
        // Both dependencies are fetched before any check, so a null from either provider fails on
        // the checks below rather than inside Retrofit.Builder.
        Gson gson = gsonProvider.get();
        OkHttpClient okHttpClient = httpClientProvider.get();
        Objects.requireNonNull(networkModule);
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(okHttpClient, "httpClient");
        // Relative endpoint paths resolve against the base URL, which Retrofit requires to end
        // with a slash. The Gson converter maps request and response bodies, and the RxJava2
        // adapter lets interface methods return types such as Single or Observable. A new instance
        // is built per call.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://blockchain.info/").client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026e())\n            .build()");
        return retrofit;
    }
}
