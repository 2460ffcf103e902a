package app.common.util;

import app.analytics.AppExtensionsKt;

/** The collection helpers that the BTC repository's mappers call under this name: AppExtensionsKt's. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T extends Comparable<?>> int compareNullsFirst(T a, T b) {
        return AppExtensionsKt.compareNullsFirst(a, b);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return AppExtensionsKt.sizeOrDefault(iterable, defaultSize);
    }
}
