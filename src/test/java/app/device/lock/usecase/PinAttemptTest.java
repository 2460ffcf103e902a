/*
 * Drives the PIN use case through blocking callables against real app preferences on the
 * Robolectric application context, with a fixed clock and same-thread schedulers. The PIN use case
 * and the lock-timeout use case share one preferences object. The mistake count, the authorized
 * flag and the lock start time written during the PIN checks are what the later assertions and the
 * timeout use case read. The steps must run in the order written, because each result depends on
 * the mistakes counted so far.
 */
package app.device.lock.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.device.security.SettingsStore;
import app.ui.SchedulerProvider;
import app.wallet.auth.BiometricType;
import app.wallet.core.data.source.preferences.AppPreferences;
import app.wallet.core.data.source.preferences.AppPreferencesFactory;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The PIN check of the lock screen: a wrong PIN is refused and counted, the right one unlocks and
 * clears the count, and the third wrong PIN in a row starts the five-minute lock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinAttemptTest {

    /** The device's clock, fixed for the test; the other device reads are not used by the check. */
    private static final class Clock implements SettingsStore {
        public Set<BiometricType> getAvailableBiometrics() { return Collections.emptySet(); }
        public boolean isLocked() { return true; }
        public boolean isEnabled() { return true; }
        /**
         * A constant timestamp, so the lock start time the use case records can be asserted
         * exactly.
         */
        public long getTimestamp() { return 1_000_000L; }
        public int getCount() { return 0; }
        public boolean isDevicePinEnabled() { return true; }
        public void updateWidgets() { }
    }

    @Test
    public void wrongPinIsCountedRightPinUnlocksThirdWrongLocks() {
        Context context = RuntimeEnvironment.getApplication();
        // The factory gets the Robolectric context through a lambda, and its result is cast to the
        // concrete preferences type so the test can set the PIN and read the counters directly.
        AppPreferences preferences = (AppPreferences) new AppPreferencesFactory(() -> context).get();
        SchedulerProvider schedulers = new SchedulerProvider() {
            // Trampoline schedulers run any work the use cases schedule on the calling thread, so
            // each callable returns only after the preferences have been updated.
            public Scheduler computation() { return Schedulers.trampoline(); }
            public Scheduler io() { return Schedulers.trampoline(); }
        };
        SettingsStore clock = new Clock();
        // The same preferences object is passed twice to SetAuthorizedUseCase, so the authorized
        // flag it writes is the one the assertions read.
        PinCodeUseCase pins = new PinCodeUseCase(preferences, clock,
            new SetAuthorizedUseCase(preferences, preferences), schedulers);
        // Start from a known PIN and an unauthorized state, so the first two checks begin with no
        // mistakes counted.
        preferences.setPinCode("2580");
        preferences.setAuthorized(false);

        // The number carried by WrongPin falls by one with each consecutive wrong entry: 2 after
        // the first, then 1 after the second.
        assertEquals(new PinCodeUseCase.PinResult.PinFailure.WrongPin(2), new PinAttemptCallable<>(pins, "1111").call());
        assertEquals(new PinCodeUseCase.PinResult.PinFailure.WrongPin(1), new PinAttemptCallable<>(pins, "1112").call());
        assertFalse(preferences.isAuthorized());

        // The right PIN after two wrong ones succeeds, sets the authorized flag and resets the
        // mistake count to 0. The next run of three wrong PINs therefore starts from zero.
        assertEquals(PinCodeUseCase.PinResult.PinSuccess.INSTANCE, new PinAttemptCallable<>(pins, "2580").call());
        assertTrue(preferences.isAuthorized());
        assertEquals(0, preferences.getPinMistakes());

        // These results are not checked. They only bring the count to two, so that the following
        // entry is the third wrong one in a row.
        new PinAttemptCallable<>(pins, "0000").call();
        new PinAttemptCallable<>(pins, "0001").call();
        // The third wrong entry returns PinRejected rather than a WrongPin with 0 left.
        assertEquals(PinCodeUseCase.PinResult.PinFailure.PinRejected.INSTANCE, new PinAttemptCallable<>(pins, "0002").call());
        // The lock start is taken from the fixed clock: 1_000_000.
        assertEquals(1_000_000L, preferences.getLockTimeoutStartTime());

        LockTimeoutUseCase timeout = new LockTimeoutUseCase(preferences, clock, schedulers);
        // The timeout use case reads the lock start from the same preferences. 300_000 ms is five
        // minutes.
        LockTimeoutUseCase.LockDurations durations = new TimeoutDataCallable<>(timeout).call();
        assertEquals(300_000L, durations.resetMillis);
    }
}
