/*
 * Stand-in under a shortened library name: RxJava 2's CompletableFromSingle
 * (io.reactivex.internal.operators.completable), which the project's files create as
 * `new o0.b.e0.e.a.i<>(single)`. RxJava's class is final, so this Completable hands each
 * subscriber to Completable.fromSingle, which is that class: it completes when the single succeeds.
 */
package o0.b.e0.e.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleSource;

public final class i<T> extends Completable {
    private final SingleSource<T> single;

    public i(SingleSource<T> single) {
        this.single = single;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromSingle(single).subscribe(observer);
    }
}
