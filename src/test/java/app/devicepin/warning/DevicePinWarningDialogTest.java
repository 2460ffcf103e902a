/*
 * Opens the lock screen on a Robolectric device whose keyguard reports no secure lock, with the
 * warning flag enabled in the app's preferences. It waits for the warning dialog fragment to
 * appear with its view, ticks the "do not show" box and presses skip. It then waits for the
 * fragment to go and checks that the preference flag was turned off. Waiting goes through a helper
 * that advances the main looper, because the dialog is shown and dismissed asynchronously.
 */
package app.devicepin.warning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Looper;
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

/** On a device with no screen lock the lock screen warns once; "do not show again" and skip turn the warning off. */
@RunWith(RobolectricTestRunner.class)
public class DevicePinWarningDialogTest {

    /**
     * Runs once for the class: the keystore provider is installed and the local server started
     * before any activity or app component touches them.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Polls at most 200 times. Each round advances the main looper by 100 ms of simulated time and
     * sleeps 100 ms of real time, so the wait ends after about 20 s. The final assertion fails the
     * test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void skipWithDoNotShowTurnsTheWarningOff() throws Exception {
        AppPreferences preferences = App.getAppComponent().generalGateway.get();
        preferences.setDevicePinWarningEnabled(true);
        // The shadow keyguard reports the device as not secure, which is the case in which the
        // warning is expected.
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(false);
        // setup() drives the activity through its creation lifecycle. It starts in the Pending
        // wallet state.
        LockActivity lock = Robolectric.buildActivity(LockActivity.class,
                LockActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), WalletState.Pending.INSTANCE)).setup().get();
        // The fragment must both exist and have its view, since the check box and button are
        // looked up through that view.
        await(() -> lock.getSupportFragmentManager().findFragmentByTag("DevicePinWarningDialog") != null
                && ((DevicePinWarningDialog) lock.getSupportFragmentManager().findFragmentByTag("DevicePinWarningDialog")).getView() != null);
        DevicePinWarningDialog dialog = (DevicePinWarningDialog) lock.getSupportFragmentManager().findFragmentByTag("DevicePinWarningDialog");
        ((CheckBox) dialog.getView().findViewById(R.id.check_do_not_show)).setChecked(true);
        dialog.getView().findViewById(R.id.button_skip).performClick();
        // The skip press dismisses asynchronously, so the test waits for the fragment to leave the
        // manager before reading the preference.
        await(() -> lock.getSupportFragmentManager().findFragmentByTag("DevicePinWarningDialog") == null);
        assertFalse(preferences.isDevicePinWarningEnabled());
    }
}
