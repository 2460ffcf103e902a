/*
 * Stand-in under a shortened library name: Kotlin's kotlin.text.StringsKt as the project's files
 * call it (the trailing int of a call is Kotlin's default-argument mask; the values passed are the
 * defaults). Each member hands the call on to the real Kotlin runtime (see stubs/README.md).
 */
package r0.w;

import java.util.List;

import kotlin.text.StringsKt;

public final class e {
    private e() {
    }

    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence F(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String w(String text, String oldValue, String newValue, boolean ignoreCase, int defaults) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static List<String> z(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int defaults) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
