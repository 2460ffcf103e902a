/*
 * Builds the JSON mapper: get() sets a field-naming constant and a date pattern on a new builder,
 * then returns the Gson it builds, a new one per call.
 */
package app.di;

import com.google.gson.Gson;

import java.util.Objects;

import r0.s.c.j;

public final class GsonProvider implements javax.inject.Provider {
    private final NetworkModule module;

    public GsonProvider(NetworkModule module) {
        this.module = module;
    }

    public Object get() {
        NetworkModule networkModule = this.module;
        Objects.requireNonNull(networkModule);
        b.i.d.e gsonBuilder = new b.i.d.e();
        gsonBuilder.c_4 = b.i.d.c.LOWER_CASE_WITH_UNDERSCORES;
        // The quoted T and Z are literal characters, so dates carry a fixed trailing Z rather than
        // a numeric offset.
        gsonBuilder.h = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        Gson gson = gsonBuilder.a();
        j.d(gson, "GsonBuilder()\n          \u2026'\")\n            .create()");
        return gson;
    }
}
