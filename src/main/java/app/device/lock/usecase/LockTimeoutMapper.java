/*
 * Turns a LockDurations snapshot into a stream of lock states. If lockMillis minus warningMillis
 * is not below resetMillis, it clears the stored start time and emits one NotStarted. Otherwise it
 * builds a per-second countdown: TimerTickMapper delays each index, and TimerRemainingMapper turns
 * each index into a Timeout, or into NotStarted at the end.
 */
package app.device.lock.usecase;

import java.util.List;

import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.LongRange;
import r0.s.c.j;

public final class LockTimeoutMapper<T, R> implements o0.b.d0.j {
    public final LockTimeoutUseCase useCase;

    public LockTimeoutMapper(LockTimeoutUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Object apply(Object o) {
        LockTimeoutUseCase.LockDurations timeoutData = (LockTimeoutUseCase.LockDurations) o;
        Observable lockState;
        j.e(timeoutData, "timeoutData");
        long lockPeriod = timeoutData.lockMillis - timeoutData.warningMillis;
        long lockTime = timeoutData.resetMillis;
        // The countdown runs only when the value is strictly below resetMillis, so equal values
        // take the NotStarted branch.
        if (lockPeriod < lockTime) {
            // counts the remaining seconds down, one item per second
            long seconds = (lockTime - lockPeriod) / 1000L;
            // Integer division drops partial seconds, and LongRange includes both ends. A gap of
            // 240500 ms gives seconds 240 and indices 0..240, which is 241 items. A gap under 1000
            // ms gives only index 0.
            List secondsRange = CollectionsKt.toList(new LongRange(0L, seconds));
            // concatMap subscribes to each one-second delay only after the previous one ends, so
            // index k arrives about k+1 seconds after subscription rather than all at once.
            Observable ticks = Observable.fromIterable(secondsRange).concatMap(new TimerTickMapper<>(useCase));
            lockState = ticks.map(new TimerRemainingMapper<>(useCase, seconds));
            j.d(lockState, "Observable.fromIterable(\u2026          }\n            }");
        } else {
            // The stored start time is reset to 0 before NotStarted is emitted, just as
            // TimerRemainingMapper does when a countdown ends.
            this.useCase.generalGateway.setLockTimeoutStartTime(0L);
            Observable notStarted = Observable.just(LockTimeoutUseCase.LockState.NotStarted.INSTANCE);
            j.d(notStarted, "Observable.just(Result.None)");
            lockState = notStarted;
        }
        return lockState;
    }
}
