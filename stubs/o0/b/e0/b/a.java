/*
 * Stand-in under a shortened library name: RxJava 2's io.reactivex.internal.functions.Functions
 * constants as the project's files read them. Each field holds the real RxJava object (see
 * stubs/README.md); the package-private ones are reached through Functions' public factories.
 */
package o0.b.e0.b;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

public final class a {
    /** Functions.IDENTITY */
    public static final Function<Object, Object> a_6 = Functions.identity();
    /** Functions.EMPTY_ACTION */
    public static final Action c = Functions.EMPTY_ACTION;
    /** Functions.EMPTY_CONSUMER */
    public static final Consumer<Object> d = Functions.emptyConsumer();
    /** Functions.ON_ERROR_MISSING */
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    private a() {
    }
}
