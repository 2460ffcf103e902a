/*
 * Stand-in under a shortened library name: RxJava 2's SingleFlatMapCompletable
 * (io.reactivex.internal.operators.single), which the project's files create as
 * `new o0.b.e0.e.f.g<>(single, mapper)`. RxJava's class is final, so this Completable hands each
 * subscriber to single.flatMapCompletable(mapper), which is that class.
 */
package o0.b.e0.e.f;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class g<T> extends Completable {
    private final Single<T> single;
    private final Function<? super T, ? extends CompletableSource> mapper;

    public g(Single<T> single, Function<? super T, ? extends CompletableSource> mapper) {
        this.single = single;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        single.flatMapCompletable(mapper).subscribe(observer);
    }
}
