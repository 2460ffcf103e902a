/*
 * Stand-in under a shortened library name: Kotlin's kotlin.collections.CollectionsKt (and ArraysKt's
 * list builders) as the project's files call it. Each member hands the call on to the real Kotlin
 * runtime (see stubs/README.md).
 */
package r0.n;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class g {
    private g() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> b(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> T j(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T k(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    @SafeVarargs
    public static <T> List<T> t(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
