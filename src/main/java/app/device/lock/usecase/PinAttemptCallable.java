/*
 * Checks one PIN entry against the stored code and returns a PinResult. As a side effect it
 * updates the persisted mistake counter, the lock start time or the authorized flag. The limit is
 * three mistakes, and the remaining-tries figure is always 3 minus the mistake count.
 */
package app.device.lock.usecase;

import java.util.concurrent.Callable;

import r0.s.c.j;

public final class PinAttemptCallable<V> implements Callable<PinCodeUseCase.PinResult> {
    public final PinCodeUseCase useCase;
    public final String pin;

    public PinAttemptCallable(PinCodeUseCase useCase, String pin) {
        this.useCase = useCase;
        this.pin = pin;
    }

    @Override
    public PinCodeUseCase.PinResult call() {
        PinCodeUseCase.PinResult result;
        // An empty entry does not count as a mistake and only reports the tries left; for example,
        // 1 stored mistake gives WrongPin(2).
        if (pin.length() == 0) result = new PinCodeUseCase.PinResult.PinFailure.WrongPin(3 - useCase.generalGateway.getPinMistakes());
        else {
            final boolean wrongPin = !j.a(useCase.generalGateway.getPinCode(), pin);
            if (wrongPin) {
                // The incremented count is saved before the outcome is chosen. With 1 stored
                // mistake it becomes 2 and WrongPin(1) is returned. With 2 stored mistakes it
                // becomes 3, the device timestamp is saved as the lock start, and PinRejected is
                // returned.
                final int newMistakes = useCase.generalGateway.getPinMistakes() + 1;
                useCase.generalGateway.setPinMistakes(newMistakes);
                // the third wrong entry starts the lock timeout
                if (newMistakes >= 3) {
                    useCase.generalGateway.setLockTimeoutStartTime(useCase.deviceGateway.getTimestamp());
                    result = PinCodeUseCase.PinResult.PinFailure.PinRejected.INSTANCE;
                } else {
                    result = new PinCodeUseCase.PinResult.PinFailure.WrongPin(3 - newMistakes);
                }
            } else {
                // Only a non-empty PIN that passes the comparison reaches this branch, and
                // authorization is set before PinSuccess is returned.
                useCase.setAuthorizedUseCase.setAuthorized(true);
                result = PinCodeUseCase.PinResult.PinSuccess.INSTANCE;
            }

        }

        return result;
    }
}
