/*
 * Stand-in under a shortened library name: Kotlin's kotlin.collections.CollectionsKt as the
 * project's files call it. Each member hands the call on to the real Kotlin runtime (see
 * stubs/README.md).
 */
package r0.n;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class g {
    private g() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> b(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> B(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static void D() {
        CollectionsKt.throwCountOverflow();
    }

    public static void E() {
        CollectionsKt.throwIndexOverflow();
    }

    public static <T> List<T> I(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> L(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> T j(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T k(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> int l(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> T r(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    @SafeVarargs
    public static <T> List<T> t(T... items) {
        return CollectionsKt.listOf(items);
    }

    public static <T> boolean z(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
