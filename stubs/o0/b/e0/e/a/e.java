/*
 * Stand-in under a shortened library name: RxJava 2's CompletableEmpty
 * (io.reactivex.internal.operators.completable), read by the project's files as its INSTANCE,
 * `o0.b.e0.e.a.e.a`: a Completable that completes at once.
 */
package o0.b.e0.e.a;

import io.reactivex.Completable;

public final class e {
    /** CompletableEmpty.INSTANCE */
    public static final Completable a = Completable.complete();

    private e() {
    }
}
