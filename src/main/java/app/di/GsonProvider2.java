/*
 * Builds the Gson used for JSON conversion, with snake_case field names, a fixed timestamp pattern
 * and the EOS type adapter factory registered.
 */
package app.di;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dordeza.android.core.eos.utils.GsonEosTypeAdapterFactory;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class GsonProvider2 implements Provider {
    public final NetworkModule module;

    public GsonProvider2(NetworkModule networkModule) {
        module = networkModule;
    }

    @Override
    public Object get() {
        NetworkModule networkModule = module;
        Objects.requireNonNull(networkModule);
        // LOWER_CASE_WITH_UNDERSCORES maps a field named blockHeight to the JSON key block_height.
        // Dates use the given pattern with a literal Z, and inner (non-static nested) classes are
        // skipped. A fresh Gson is built on each get().
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").registerTypeAdapterFactory(new GsonEosTypeAdapterFactory()).disableInnerClassSerialization().create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          \u2026n()\n            .create()");
        return gson;
    }
}
