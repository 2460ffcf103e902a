/*
 * Stand-in under a shortened library name: RxJava 2's SingleObserveOn
 * (io.reactivex.internal.operators.single), which the project's files create as
 * `new o0.b.e0.e.f.o<>(single, scheduler)` and subscribe with `o(onSuccess, onError)` (Single's
 * subscribe under its short name). RxJava's class is final, so this Single hands each subscriber to
 * single.observeOn(scheduler), which is that class.
 */
package o0.b.e0.e.f;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class o<T> extends Single<T> {
    private final SingleSource<T> source;
    private final Scheduler scheduler;

    public o(SingleSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.wrap(source).observeOn(scheduler).subscribe(observer);
    }

    /** Single.subscribe(onSuccess, onError) */
    public final Disposable o(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }
}
