/*
 * Stand-in under a shortened library name: RxJava 2's CompletableConcatIterable
 * (io.reactivex.internal.operators.completable), which the project's files create as
 * `new o0.b.e0.e.a.b_2(completables)`. RxJava's class is final, so this Completable hands each
 * subscriber to Completable.concat, which is that class: the sources run one after another.
 */
package o0.b.e0.e.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class b_2 extends Completable {
    private final Iterable<? extends CompletableSource> sources;

    public b_2(Iterable<? extends CompletableSource> sources) {
        this.sources = sources;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.concat(sources).subscribe(observer);
    }
}
