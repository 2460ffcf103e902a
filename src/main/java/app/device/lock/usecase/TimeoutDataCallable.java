/*
 * Gathers three values into one LockDurations for LockTimeoutMapper: the stored lock start time,
 * the current device time, and a timeout chosen from the persisted PIN mistake count.
 */
package app.device.lock.usecase;

import java.util.concurrent.Callable;

public final class TimeoutDataCallable<V> implements Callable<LockTimeoutUseCase.LockDurations> {
    public final LockTimeoutUseCase useCase;

    public TimeoutDataCallable(LockTimeoutUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public LockTimeoutUseCase.LockDurations call() {
        long lockStartTime = this.useCase.generalGateway.getLockTimeoutStartTime();
        long currentMillis = this.useCase.deviceGateway.getTimestamp();
        int errorIndex = this.useCase.generalGateway.getPinMistakes();
        long lockTimeout;
        // the lock grows longer with every wrong PIN from the third one on
        if (errorIndex < 0 || (2 < errorIndex)) {
            if (errorIndex == 3) {
                lockTimeout = 300000L;
            } else {
                if (errorIndex == 4) {
                    lockTimeout = 1200000L;
                } else {
                    if (errorIndex == 5) {
                        lockTimeout = 3600000L;
                    } else {
                        lockTimeout = 86400000L;
                    }
                }
            }

        } else {
            lockTimeout = 0L;
        }
        // The argument order is start time, then current time, then timeout.
        return new LockTimeoutUseCase.LockDurations(lockStartTime, currentMillis, lockTimeout);
    }
}
