/*
 * Maps each countdown index from LockTimeoutMapper to a lock state, using the total second count
 * captured at construction.
 */
package app.device.lock.usecase;

import r0.s.c.j;

public final class TimerRemainingMapper<T, R> implements o0.b.d0.j {
    public final LockTimeoutUseCase useCase;
    public final long totalSeconds;

    public TimerRemainingMapper(LockTimeoutUseCase useCase, long totalSeconds) {
        this.useCase = useCase;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public Object apply(Object o) {
        Long seconds = (Long) o;
        LockTimeoutUseCase.LockState lockState;
        j.e(seconds, "seconds");
        long lockResetMillis = this.totalSeconds;
        // lockResetMillis holds totalSeconds, a count of seconds. The last index ends the
        // countdown: the stored start time is cleared and NotStarted is emitted. Any earlier index
        // gives the remaining time in ms; for example, total 240 and index 40 give
        // Timeout(200000).
        if (((long) seconds) == lockResetMillis) {
            this.useCase.generalGateway.setLockTimeoutStartTime(0L);
            lockState = LockTimeoutUseCase.LockState.NotStarted.INSTANCE;
        } else {
            lockState = new LockTimeoutUseCase.LockState.Timeout((lockResetMillis - seconds) * 1000L);
        }

        return lockState;
    }
}
