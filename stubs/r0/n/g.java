/*
 * Stand-in under a shortened library name: the Kotlin collection helpers (kotlin.collections'
 * CollectionsKt, ArraysKt and MapsKt, merged into one class) as the project's files call them. Each
 * member hands the call on to the real Kotlin runtime (see stubs/README.md). The one-letter names
 * follow the original names in alphabetical order.
 */
package r0.n;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class g {
    private g() {
    }

    /** arrayListOf(vararg) */
    @SafeVarargs
    public static <T> ArrayList<T> b(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** copyOfRange(ByteArray, from, to) */
    public static byte[] g(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** first(List) */
    public static <T> T j(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull(Iterable), which also serves Lists */
    public static <T> T k(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** lastIndex of a List */
    public static <T> int l(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** getOrNull(List, index) */
    public static <T> T m(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** intersect(Iterable, Iterable) */
    public static <T> Set<T> n(Iterable<? extends T> first, Iterable<? extends T> other) {
        return CollectionsKt.intersect(first, other);
    }

    /**
     * joinToString with default arguments: bit i of mask set means value parameter i (separator,
     * prefix, postfix, limit, truncated, transform) takes its default.
     */
    public static <T> String q(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    /** last(List) */
    public static <T> T r(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> t(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** mutableListOf(vararg) */
    @SafeVarargs
    public static <T> List<T> u(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** mutableMapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> v(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    /** plus(Collection, Iterable) */
    public static <T> List<T> x(Collection<? extends T> first, Iterable<? extends T> other) {
        return CollectionsKt.plus(first, other);
    }

    /** removeAll(MutableList, predicate) */
    public static <T> boolean z(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    /** sorted(Iterable): the one member between removeAll and sortedWith by the letters (EosTransactionSearchUseCase: the set of counterparties as a list; unclear, see stubs/README.md) */
    public static <T extends Comparable<? super T>> List<T> A(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** sortedWith(Iterable, Comparator) */
    public static <T> List<T> B(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take(Iterable, n) */
    public static <T> List<T> C(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** throwCountOverflow() */
    public static void D() {
        CollectionsKt.throwCountOverflow();
    }

    /** throwIndexOverflow() */
    public static void E() {
        CollectionsKt.throwIndexOverflow();
    }

    /** toByteArray(Collection of Byte) */
    public static byte[] F(Collection<Byte> bytes) {
        return CollectionsKt.toByteArray(bytes);
    }

    /** toList(Iterable) */
    public static <T> List<T> I(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList(Collection) */
    public static <T> List<T> L(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** toMutableList(Iterable) */
    public static <T> List<T> L(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }
}
