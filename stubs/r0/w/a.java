/*
 * Stand-in under a shortened library name: Kotlin's kotlin.text.Charsets, read by the project's
 * files as its UTF_8 field `r0.w.a.a`.
 */
package r0.w;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a {
    /** Charsets.UTF_8 */
    public static final Charset a = StandardCharsets.UTF_8;

    private a() {
    }
}
