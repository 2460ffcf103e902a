/*
 * Static entry points that forward to the Kotlin helpers in AppExtensionsKt, kotlin.collections
 * and kotlin.comparisons, so Java callers reach them by plain names. Several names are aliases of
 * others: formatDecimal of formatFiatAmount, formatSupply of formatEthAmount, sumOfBigIntegers of
 * sumBy, sizeOrDefault of collectionSizeOrDefault, hex of toHex, compareNullsFirst of
 * compareValues. Only sumBy, collectionSizeOrDefault, disposeIfNotDisposed and
 * Functions.sumOfBigDecimals hold their own logic; the rest pass their arguments through
 * unchanged.
 */
package app.util;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

import app.analytics.AppExtensionsKt;
import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin helpers that the chain mappers call as static methods: collections, sums, comparisons and hex. */
public class Extensions {

    /**
     * The mask is Kotlin's default-argument bitmask and goes through untouched, so the Kotlin side
     * decides which of the other arguments it replaces with defaults.
     */
    public static String formatEthAmount(java.math.BigDecimal amount, int maxDecimals, boolean groupDigits, int minDecimals, int mask) {
        return AppExtensionsKt.formatCryptoAmount(amount, maxDecimals, groupDigits, minDecimals, mask);
    }

    public static String formatFiatAmount(java.math.BigDecimal amount, int decimals, boolean groupDigits, int mask) {
        return AppExtensionsKt.formatFiatAmount(amount, decimals, groupDigits, mask);
    }

    /** formatDecimal (the fiat format) and formatSupply (the crypto format) in Kotlin's default-argument form. */
    public static String formatDecimal(java.math.BigDecimal amount, int decimals, boolean groupDigits, int mask) {
        return formatFiatAmount(amount, decimals, groupDigits, mask);
    }

    public static String formatSupply(java.math.BigDecimal amount, int maxDecimals, boolean groupDigits, int minDecimals, int mask) {
        return formatEthAmount(amount, maxDecimals, groupDigits, minDecimals, mask);
    }

    /**
     * The Kotlin helper expects a function returning Unit, so the caller's Function0 is wrapped
     * and whatever it returns is dropped.
     */
    public static void setSafeOnClickListener(android.view.View view, kotlin.jvm.functions.Function0<?> onClick) {
        AppExtensionsKt.setSafeOnClickListener(view, () -> { onClick.invoke(); return kotlin.Unit.INSTANCE; });
    }

    public static void showInputError(android.view.View view, long duration, int mask) {
        AppExtensionsKt.shakeView(view, duration, mask);
    }

    public static int getScreenWidth(android.content.Context context) {
        return AppExtensionsKt.getScreenWidth(context);
    }

    /**
     * Protected rather than private so app.util.ext.Extensions can extend this class and offer the
     * same static helpers under its own name.
     */
    protected Extensions() {
    }

    /**
     * isDisposed is checked first so an already disposed subscription is left alone.
     */
    public static void disposeIfNotDisposed(io.reactivex.disposables.Disposable disposable) {
        if (!disposable.isDisposed()) disposable.dispose();
    }

    /**
     * Only a Collection reports its size without iterating; any other Iterable yields the caller's
     * default, e.g. a List of 3 items gives 3 whatever defaultSize is.
     */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /**
     * Kotlin's compareValues orders null before any non-null value and otherwise uses
     * a.compareTo(b); raw types let callers pass any pair of Comparables.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** The sum of the selector's values over the items. */
    public static <T> BigInteger sumBy(Iterable<? extends T> items, Function1<? super T, BigInteger> selector) {
        // Starting from ZERO makes an empty iterable sum to 0; e.g. values 2, 5 and 7 go 0+2=2,
        // 2+5=7, 7+7=14.
        BigInteger sum = BigInteger.ZERO;
        for (T item : items) {
            sum = sum.add(selector.invoke(item));
        }
        return sum;
    }

    /** The names that the BTCV sync calls: AppExtensionsKt's convertBits, saveZip, sumOfBigIntegers, sizeOrDefault, compareNullsFirst. */
    public static byte[] convertBits(byte[] bytes, int offset, int length, int fromBits, int toBits, boolean pad) {
        // offset and length choose the slice of bytes that is regrouped from fromBits-wide into
        // toBits-wide values.
        return AppExtensionsKt.convertBits(bytes, offset, length, fromBits, toBits, pad);
    }

    public static <A, B, R> io.reactivex.Single<R> zip(io.reactivex.Single<A> first, io.reactivex.Single<B> second, io.reactivex.functions.BiFunction<A, B, R> zipper) {
        // Exposed as zip although the Kotlin helper is named saveZip; zipper combines the two
        // Singles' results into one.
        return AppExtensionsKt.saveZip(first, second, zipper);
    }

    public static <T> BigInteger sumOfBigIntegers(Iterable<? extends T> items, Function1<? super T, BigInteger> selector) {
        return sumBy(items, selector);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareNullsFirst(Comparable a, Comparable b) {
        // The same call as compareValues, so nulls sort first here as well.
        return ComparisonsKt.compareValues(a, b);
    }

    public static byte[] safeHexToBytes(String hex) {
        return AppExtensionsKt.safeHexToBytes(hex);
    }

    public static String hex(byte[] bytes) {
        return AppExtensionsKt.toHex(bytes);
    }

    public static String toHex(byte[] bytes) {
        return AppExtensionsKt.toHex(bytes);
    }

    public static byte[] reversedBytes(byte[] bytes) {
        return AppExtensionsKt.reversedBytes(bytes);
    }

    /**
     * ArraysKt.first throws NoSuchElementException on an empty array.
     */
    public static byte first(byte[] bytes) {
        return ArraysKt.first(bytes);
    }

    /**
     * Returns the bytes after the first count as a boxed list; a count at or past the end gives an
     * empty list, and a negative count throws.
     */
    public static List<Byte> drop(byte[] bytes, int count) {
        return ArraysKt.drop(bytes, count);
    }

    /** The Rx and sum helpers that the main wallet screen's presenter and consumers call. */
    public static final class Functions {
        public static boolean addTo(io.reactivex.disposables.Disposable disposable, io.reactivex.disposables.CompositeDisposable disposables) {
            return AppExtensionsKt.addTo(disposable, disposables);
        }

        public static <T> java.math.BigDecimal sumOfBigDecimals(Iterable<? extends T> items, Function1<? super T, ? extends java.math.BigDecimal> selector) {
            // BigDecimal.add keeps the larger scale, so e.g. 1.5 and 2.25 sum to 3.75, and an
            // empty iterable gives ZERO with scale 0.
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            for (T item : items) sum = sum.add(selector.invoke(item));
            return sum;
        }
    }
}
