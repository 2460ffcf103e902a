/*
 * Robolectric test of the lock screen's wrong-PIN lockout. It stores a PIN and points RxJava's
 * computation scheduler at a TestScheduler, so the countdown moves only when the test advances
 * that clock, and enters PINs through the keypad buttons. type waits until the stored mistake
 * count matches and the input view is hidden. After the third mistake the timeout fragment shows
 * the minutes left, and advancing 300 seconds brings the keypad back, where the right PIN
 * authorizes and finishes the activity. The previous scheduler handlers are saved first and
 * restored in finally.
 */
package app.lock.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.lock.mode.WalletState;
import app.wallet.core.data.source.preferences.AppPreferences;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Each wrong PIN is counted; the third locks the lock screen on the lockout countdown, which shows the minutes left;
 *  at its end the PIN entry comes back and the right PIN opens. */
@RunWith(RobolectricTestRunner.class)
public class LockTimeoutFragmentTest {
    /**
     * Runs once for the class, before the lock screen starts.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Up to 200 polls, each advancing the looper clock 100 ms and sleeping 100 ms of real time;
     * the condition is checked once more at the end, so a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Each digit's key is found by its resource name, button_key_ followed by the digit. The
     * method then waits until the stored mistake count equals the expected one and the input view
     * is hidden, and gives the looper one more second before returning.
     */
    private static void type(LockActivity lock, String pin, int mistakes, AppPreferences preferences) throws InterruptedException {
        for (char digit : pin.toCharArray()) {
            lock.findViewById(lock.getResources().getIdentifier("button_key_" + digit, "id", lock.getPackageName())).performClick();
        }
        await(() -> preferences.getPinMistakes() == mistakes && lock.findViewById(R.id.view_input_lock).getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void thirdWrongPinLocksUntilTheCountdownEnds() throws Exception {
        AppPreferences preferences = App.getAppComponent().generalGateway.get();
        // 2580 is the right PIN; the wrong entries below (1111, 1212, 1313) each differ from it.
        preferences.setPinCode("2580");
        // the countdown ticks on the computation scheduler: here a test clock (a trampoline set by another test
        // would run it all in place)
        TestScheduler clock = new TestScheduler();
        // The current handlers are kept so the finally block can put them back for the rest of the
        // run.
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        Function<? super Scheduler, ? extends Scheduler> computation = RxJavaPlugins.getComputationSchedulerHandler();
        ActivityController<LockActivity> controller = null;
        try {
            // A null handler makes io() return RxJava's default io scheduler again.
            RxJavaPlugins.setIoSchedulerHandler(null);
            // Every computation() request gets this same clock.
            RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
            controller = Robolectric.buildActivity(LockActivity.class,
                    LockActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), WalletState.Closed.INSTANCE)).setup();
            LockActivity lock = controller.get();
            await(() -> lock.findViewById(R.id.button_key_1) != null);
            type(lock, "1111", 1, preferences);
            type(lock, "1212", 2, preferences);
            // Two mistakes are not enough for the lockout.
            assertTrue(lock.getSupportFragmentManager().findFragmentByTag("LockTimeoutFragment") == null);
            type(lock, "1313", 3, preferences);
            await(() -> lock.getSupportFragmentManager().findFragmentByTag("LockTimeoutFragment") != null
                    && lock.findViewById(R.id.text_lock_timer) != null);
            // one second a look, until the first tick shows
            await(() -> {
                // Each poll moves the test clock one second, alongside the looper's 100 ms in
                // await.
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                return ((TextView) lock.findViewById(R.id.text_lock_timer)).getText().length() > 0;
            });
            // The first tick must show the plural string for 5 minutes, the same span as the 300
            // seconds advanced below.
            assertEquals(lock.getResources().getQuantityString(R.plurals.wallet_disabled_timer_minutes, 5, "5"),
                    ((TextView) lock.findViewById(R.id.text_lock_timer)).getText().toString());
            // The lockout leaves the user unauthorized.
            assertFalse(preferences.isAuthorized());

            // the countdown's end gives the PIN entry back, and the right PIN opens
            clock.advanceTimeBy(300, TimeUnit.SECONDS);
            // After 300 seconds on the test clock the timeout fragment is gone and the keypad is
            // back.
            await(() -> lock.getSupportFragmentManager().findFragmentByTag("LockTimeoutFragment") == null
                    && lock.findViewById(R.id.button_key_2) != null);
            // The right PIN resets the expected mistake count to 0.
            type(lock, "2580", 0, preferences);
            assertTrue(lock.isFinishing());
            assertTrue(preferences.isAuthorized());
        } finally {
            // controller stays null only if building the activity threw.
            if (controller != null) {
                // finishing lets the fragment's presenter end, and with it the countdown
                controller.get().finish();
                controller.pause().stop().destroy();
            }
            // Restored whether the test passed or failed.
            RxJavaPlugins.setIoSchedulerHandler(io);
            RxJavaPlugins.setComputationSchedulerHandler(computation);
        }
    }
}
