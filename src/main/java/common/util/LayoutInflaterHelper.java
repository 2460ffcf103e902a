package common.util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

/**
 * Small static helpers that the app's files share. Each part adds the ones its files call below its
 * own line.
 */
public final class LayoutInflaterHelper {

    private LayoutInflaterHelper() {
    }

    // --- start

    /** The API service of the given interface, made by the module's Retrofit client. */
    public static <T> T createService(Object module, Retrofit retrofit, String retrofitName, Class<T> service, String message) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(retrofit, retrofitName);
        T created = retrofit.create(service);
        Intrinsics.checkNotNullExpressionValue(created, message);
        return created;
    }
}
