/*
 * Starts the lock screen with the overlay detector switched on, then sends its detector view a
 * touch flagged as coming through an obscuring window. It waits for the warning dialog and its
 * view, ticks "do not show", presses skip, waits for the dialog to go, and checks that the
 * detector preference is now off. The same preferences object is both set before the screen starts
 * and read at the end.
 */
package app.overlay.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.CheckBox;

import androidkeystore.AndroidKeyStoreProvider;

import app.lock.mode.WalletState;
import app.wallet.core.data.source.preferences.AppPreferences;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A touch through another app's overlay on the lock screen opens the warning; "do not show" and skip turn the detector off. */
@RunWith(RobolectricTestRunner.class)
public class OverlayWarningDialogTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // Installs the keystore provider and starts the local server once for the class, before
        // any screen is built.
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Each of at most 200 rounds advances the main looper's clock by 100 ms and also sleeps 100 ms
     * of real time, so work on either clock gets a chance to run. The closing assertion turns a
     * timeout, about 20 seconds, into a test failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void obscuredTouchOpensTheWarning() throws Exception {
        AppPreferences preferences = App.getAppComponent().generalGateway.get();
        // Both preferences are set before the lock screen is built, so the screen starts with the
        // detector on and the device PIN warning off.
        preferences.setOverlayDetectorEnabled(true);
        preferences.setDevicePinWarningEnabled(false);
        LockActivity lock = Robolectric.buildActivity(LockActivity.class,
                LockActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), WalletState.Pending.INSTANCE)).setup().get();
        // Runs the work the screen posted while starting, so its views are ready for the touch.
        shadowOf(Looper.getMainLooper()).idle();
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        // A single-pointer ACTION_DOWN at time 0 whose flags carry FLAG_WINDOW_IS_OBSCURED, which
        // Android sets when another window covers the touched one. This is the condition the
        // detector reacts to.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, properties, coords, 0, 0, 1f, 1f, 0, 0, 0,
                MotionEvent.FLAG_WINDOW_IS_OBSCURED);
        lock.findViewById(R.id.view_overlay_detector).dispatchTouchEvent(touch);
        // Waits for both the tag and the view, because the dialog can be found before its view is
        // created.
        await(() -> lock.getSupportFragmentManager().findFragmentByTag("OverlayWarningDialog") != null
                && ((OverlayWarningDialog) lock.getSupportFragmentManager().findFragmentByTag("OverlayWarningDialog")).getView() != null);
        OverlayWarningDialog dialog = (OverlayWarningDialog) lock.getSupportFragmentManager().findFragmentByTag("OverlayWarningDialog");
        ((CheckBox) dialog.getView().findViewById(R.id.check_do_not_show)).setChecked(true);
        dialog.getView().findViewById(R.id.button_skip).performClick();
        await(() -> lock.getSupportFragmentManager().findFragmentByTag("OverlayWarningDialog") == null);
        // Reads the same preferences object that was set at the start.
        assertFalse(preferences.isOverlayDetectorEnabled());
    }
}
