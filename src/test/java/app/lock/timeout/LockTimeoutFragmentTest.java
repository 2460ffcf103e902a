package app.lock.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** After the third wrong PIN the lock screen opens on the lockout countdown and shows the minutes left. */
@RunWith(RobolectricTestRunner.class)
public class LockTimeoutFragmentTest {
    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void lockScreenShowsTheMinutesLeft() throws Exception {
        AppPreferences preferences = App.getAppComponent().generalGateway.get();
        preferences.setPinMistakes(3);
        preferences.setLockTimeoutStartTime(System.currentTimeMillis() - 30000L);
        // the countdown ticks on the computation scheduler: a trampoline set by another test would run it all in place
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        Function<? super Scheduler, ? extends Scheduler> computation = RxJavaPlugins.getComputationSchedulerHandler();
        ActivityController<LockActivity> controller = null;
        try {
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxJavaPlugins.setComputationSchedulerHandler(null);
            controller = Robolectric.buildActivity(LockActivity.class,
                    LockActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), WalletState.Closed.INSTANCE)).setup();
            LockActivity lock = controller.get();
            await(() -> lock.getSupportFragmentManager().findFragmentByTag("LockTimeoutFragment") != null
                    && lock.findViewById(R.id.text_lock_timer) != null
                    && ((TextView) lock.findViewById(R.id.text_lock_timer)).getText().length() > 0);
            assertEquals(lock.getResources().getQuantityString(R.plurals.wallet_disabled_timer_minutes, 5, "5"),
                    ((TextView) lock.findViewById(R.id.text_lock_timer)).getText().toString());
        } finally {
            if (controller != null) {
                // finishing lets the fragment's presenter end, and with it the countdown
                controller.get().finish();
                controller.pause().stop().destroy();
            }
            RxJavaPlugins.setIoSchedulerHandler(io);
            RxJavaPlugins.setComputationSchedulerHandler(computation);
        }
    }
}
