package app.common.ext;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Byte, list and ordering helpers of the config sync (Kotlin's collection and hex extensions). */
public final class Extensions extends app.util.Extensions {
    private Extensions() {
    }

    /** "0a1b" -> {0x0a, 0x1b}. */
    public static byte[] decodeHex(String hex) {
        return app.analytics.AppExtensionsKt.hexToBytes(hex);
    }

    public static byte[] reversedArray(byte[] bytes) {
        return app.analytics.AppExtensionsKt.reversedBytes(bytes);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) Collections.sort(list, comparator);
    }

    /** The sell confirm step's: a one-item list, and a Single's work on the io threads with its result on the main thread. */
    public static <T> java.util.List<T> listOf(T element) {
        return java.util.Collections.singletonList(element);
    }

    public static <T> io.reactivex.Single<T> applySchedulers(io.reactivex.Single<T> single) {
        return single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** Compares by each selector's value in turn, nulls first, as Kotlin's compareBy does. */
    @SafeVarargs
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Comparator<T> compareBy(Function1<? super T, ? extends Comparable>... selectors) {
        return (a, b) -> {
            for (Function1<? super T, ? extends Comparable> selector : selectors) {
                Comparable x = selector.invoke(a);
                Comparable y = selector.invoke(b);
                int result = x == y ? 0 : x == null ? -1 : y == null ? 1 : x.compareTo(y);
                if (result != 0) return result;
            }
            return 0;
        };
    }
}
