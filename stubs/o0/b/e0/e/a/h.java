/*
 * Stand-in under a shortened library name (see stubs/README.md): RxJava 2's
 * io.reactivex.internal.operators.completable.CompletableFromCallable, which the project's files create
 * under this name; it hands on to Completable.fromCallable.
 */
package o0.b.e0.e.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import java.util.concurrent.Callable;

public final class h extends Completable {
    private final Completable source;

    public h(Callable<?> callable) {
        this.source = Completable.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
