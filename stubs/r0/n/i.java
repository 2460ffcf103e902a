/*
 * Stand-in under a shortened library name: Kotlin's kotlin.collections.EmptyList (internal to Kotlin),
 * whose one instance the project's files read as i.y. It holds Kotlin's own empty list (see
 * stubs/README.md).
 */
package r0.n;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class i {
    /** EmptyList.INSTANCE */
    public static final List y = CollectionsKt.emptyList();

    private i() {
    }
}
