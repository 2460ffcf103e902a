/*
 * Stand-in under a shortened library name: Kotlin's kotlin.text.StringsKt helpers as the project's
 * files call them. Each member hands the call on to the real Kotlin runtime (see stubs/README.md);
 * the ones ending in a mask are the default-argument forms: bit i set means value parameter i takes
 * its default.
 */
package r0.w;

import java.util.List;
import kotlin.text.StringsKt;

public final class e {
    private e() {
    }

    /** compareTo(String, String, ignoreCase) */
    public static int a(String first, String other, boolean ignoreCase) {
        return StringsKt.compareTo(first, other, ignoreCase);
    }

    /** contains(CharSequence, CharSequence, ignoreCase) */
    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains(CharSequence, CharSequence, ignoreCase = false) with defaults */
    public static boolean d(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** drop(String, n) */
    public static String e(String text, int n) {
        return StringsKt.drop(text, n);
    }

    /** dropLast(String, n) */
    public static String f(String text, int n) {
        return StringsKt.dropLast(text, n);
    }

    /** equals(String, String, ignoreCase) */
    public static boolean g(String first, String other, boolean ignoreCase) {
        return StringsKt.equals(first, other, ignoreCase);
    }

    /** isBlank(CharSequence) */
    public static boolean p(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** regionMatchesImpl(CharSequence, thisOffset, CharSequence, otherOffset, length, ignoreCase) */
    public static boolean v(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length,
            boolean ignoreCase) {
        return StringsKt.regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /** replace(String, oldValue, newValue, ignoreCase = false) with defaults */
    public static String w(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** split(CharSequence, vararg Char, ignoreCase = false, limit = 0) with defaults */
    public static List<String> y(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** split(CharSequence, vararg String, ignoreCase = false, limit = 0) with defaults */
    public static List<String> z(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** startsWith(String, prefix, ignoreCase) */
    public static boolean A(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** startsWith(String, prefix, ignoreCase = false) with defaults */
    public static boolean B(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** trim(CharSequence) */
    public static CharSequence F(CharSequence text) {
        return StringsKt.trim(text);
    }
}
