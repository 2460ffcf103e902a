/*
 * Stand-in under a shortened library name (see stubs/README.md): RxJava 2's
 * io.reactivex.internal.operators.completable.CompletableError, which the project's files create under
 * this name; it fails with the error, as Completable.error(error) does.
 */
package o0.b.e0.e.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class f extends Completable {
    private final Throwable error;

    public f(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.error(error).subscribe(observer);
    }
}
