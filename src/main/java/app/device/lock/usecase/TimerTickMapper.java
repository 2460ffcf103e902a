/*
 * Wraps each countdown index in a one-item Observable delayed by one second on the use case's
 * computation scheduler. Under the concatMap in LockTimeoutMapper these delays run back to back
 * and pace the countdown.
 */
package app.device.lock.usecase;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import r0.s.c.j;

public final class TimerTickMapper<T, R> implements o0.b.d0.j {
    public final LockTimeoutUseCase useCase;

    public TimerTickMapper(LockTimeoutUseCase useCase) {
        this.useCase = useCase;
    }


    @Override
    public Object apply(Object o) {
        Long it = (Long) o;
        j.e(it, "it");
        return Observable.just(it).delay(1L, TimeUnit.SECONDS, this.useCase.scheduler.computation(), false);
    }
}
