/*
 * Drives the lock screen, and the screens around it, under Robolectric with IO work on the
 * trampoline, sharing one app component and its preferences. A test sets a PIN and leaves a screen
 * for six seconds of looper time. It then resumes the screen, which asks for LockActivity for a
 * result, and builds that lock screen from the intent. PINs are typed by clicking the digit
 * buttons found by resource name. `started` polls a screen's started intents until one for the
 * wanted class appears. The fingerprint tests reach the lock screen from login, through account
 * and general settings, and then drive the shadow biometric prompt or the fingerprint sensor.
 */
package com.dordeza.android.presentation.screens.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.account.settings.AccountSettingsFragment;
import app.lock.mode.WalletState;
import app.wallet.core.data.source.preferences.AppPreferences;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.login.LoginActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.settings.general.GeneralSettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dordeza.android.presentation.screens.mnemonic.success.SuccessMnemonicActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

/** The PIN lock: a PIN is set on the lock screen, the app locks after its timeout in the background,
 *  and the lock screen then refuses a wrong PIN, counting it, and lets the right one in; with the fingerprint
 *  switched on in general settings, it opens the system's prompt, where a fingerprint that does not match
 *  leaves the PIN entry and a matching one unlocks. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    /** Later test classes run on the real schedulers. */
    @org.junit.AfterClass
    public static void resetSchedulers() {
        // This clears the IO scheduler hook set in setUp.
        RxJavaPlugins.reset();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        // The server is started once for the class, before any screen makes requests.
        LocalServer.start();
        // computation stays RxJava's own: on the trampoline the main screen's debounced Room streams sleep on Room's shared threads past this class
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** The device (Robolectric's) has a fingerprint sensor with a finger enrolled. */
    @Before
    public void fingerprintSensor() {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // Besides the biometric shadow, the package manager must report the fingerprint feature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
    }

    /** The screen of that class that the activity started (it may start others first). */
    private static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        // The loop polls at most 200 times, 50 ms apart plus a looper pass, which is about ten
        // seconds before failing.
        for (int i = 0; i < 200; i++) {
            // Each round drains every intent started so far. Intents for other classes are
            // consumed and skipped.
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(next.getComponent().getClassName())) return next;
            }
            Thread.sleep(50);
            // idle(0) runs the main-thread tasks that are due without moving the clock.
            idle(0);
        }
        throw new AssertionError(screen.getName() + " not started");
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward by the given seconds and runs every task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void type(LockActivity lock, String pin) {
        for (char digit : pin.toCharArray()) {
            // Digits map to views by resource name; for example, '2' finds button_key_2.
            int id = lock.getResources().getIdentifier("button_key_" + digit, "id", lock.getPackageName());
            lock.findViewById(id).performClick();
        }
        // One second of looper time after the last digit lets the PIN check and its follow-up
        // finish.
        idle(1);
    }

    @Test
    public void pinIsSetThenAskedAfterTheTimeout() {
        AppPreferences preferences = App.getAppComponent().generalGateway.get();
        // The Pending state opens the lock screen in set-PIN mode. The PIN is typed twice, once as
        // entry and once as confirmation.
        LockActivity create = Robolectric.buildActivity(LockActivity.class,
                LockActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), WalletState.Pending.INSTANCE)).setup().get();
        idle(1);
        type(create, "2580");
        type(create, "2580");
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("2580", preferences.getPinCode());
        assertTrue(preferences.isAuthorized());

        // The screen starts nothing on resume while the app is authorized.
        ActivityController<SuccessMnemonicActivity> screen = Robolectric.buildActivity(SuccessMnemonicActivity.class).setup();
        assertEquals(null, shadowOf(screen.get()).getNextStartedActivity());
        screen.pause().stop();
        // Six seconds of looper time in the background pass the lock timeout, so authorization is
        // dropped.
        idle(6);
        assertFalse(preferences.isAuthorized());
        // Coming back to the foreground, the screen asks for LockActivity for a result.
        screen.start().resume();
        Intent asked = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(LockActivity.class.getName(), asked.getComponent().getClassName());

        LockActivity lock = Robolectric.buildActivity(LockActivity.class, asked).setup().get();
        idle(1);
        // the fingerprint is off: only the PIN is asked
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        // A wrong PIN keeps the screen open, counts one mistake and shows the wrong-PIN message.
        type(lock, "1111");
        assertFalse(lock.isFinishing());
        assertFalse(preferences.isAuthorized());
        assertEquals(1, preferences.getPinMistakes());
        assertEquals(lock.getString(R.string.lock_error_wrong), ((TextView) lock.findViewById(R.id.text_lock_error)).getText().toString());
        // the check is over: the input lock's overlay is gone
        assertEquals(View.GONE, lock.findViewById(R.id.view_input_lock).getVisibility());
        // The right PIN finishes with RESULT_OK and resets the mistake count to 0.
        type(lock, "2580");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertTrue(preferences.isAuthorized());
        assertEquals(0, preferences.getPinMistakes());
    }

    /** From the launcher: a wallet created with PIN 1357, the fingerprint switched on in general settings, and the lock screen after the timeout. */
    private static LockActivity lockedWithTheFingerprintOn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Two seconds let the login screen finish its start-up before the create button is
        // clicked.
        idle(2);
        login.findViewById(R.id.button_create_wallet).performClick();
        Intent pin = started(login, LockActivity.class);
        LockActivity create = Robolectric.buildActivity(LockActivity.class, pin).setup().get();
        idle(1);
        type(create, "1357");
        type(create, "1357");
        // Feeding the set-PIN screen's result back to login lets login go on to the main screen.
        shadowOf(login).receiveResult(pin, shadowOf(create).getResultCode(), null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottom_tabs_main)).setSelectedItemId(R.id.navigation_account);
        idle(2);
        ((AccountSettingsFragment) main.get().getSupportFragmentManager().findFragmentByTag("AccountFragment")).requireView().findViewById(R.id.text_general_settings).performClick();
        ActivityController<GeneralSettingsActivity> settings = Robolectric.buildActivity(GeneralSettingsActivity.class, started(main.get(), GeneralSettingsActivity.class)).setup();
        settings.get().findViewById(R.id.switch_fingerprint).performClick();
        // The settings screen is torn down so that the main screen is the one that goes to the
        // background.
        settings.pause().stop().destroy();

        main.pause().stop();
        // The timeout passes while the main screen is stopped. Resuming it starts the lock screen,
        // now with the fingerprint on.
        idle(6);
        main.start().resume();
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, started(main.get(), LockActivity.class)).setup().get();
        idle(1);
        return lock;
    }

    @Test
    public void theFingerprintUnlocksAfterTheTimeout() throws Exception {
        LockActivity lock = lockedWithTheFingerprintOn();
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        // A failed fingerprint leaves the screen open, and PIN entry still works alongside the
        // prompt.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        idle(1);
        assertFalse(lock.isFinishing());
        type(lock, "1");
        // The dots text must read as one digit entered.
        assertEquals("\u25CF\u25CB\u25CB\u25CB", ((TextView) lock.findViewById(R.id.text_pin_dots)).getText().toString());
        // A matching fingerprint finishes the screen with RESULT_OK and marks the app authorized.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle(1);
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertTrue(App.getAppComponent().generalGateway.get().isAuthorized());
    }

    /** Below Android 9 (no system prompt) the lock screen's Biometrics button listens to the fingerprint sensor itself. */
    @Test
    public void belowAndroid9TheFingerprintSensorUnlocks() throws Exception {
        // The sensor is given hardware and one enrolled finger before the lock screen is reached.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        LockActivity lock = lockedWithTheFingerprintOn();
        int sdk = Build.VERSION.SDK_INT;
        // The SDK level reads as Android 8.1 only during the click, so the button takes the path
        // below Android 9. The finally block restores the real level for everything after it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        try {
            lock.findViewById(R.id.button_biometrics).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // A failed read keeps the screen open. The successful read after it finishes the screen
        // and authorizes.
        sensor.authenticationFails();
        idle(1);
        assertFalse(lock.isFinishing());
        sensor.authenticationSucceeds();
        idle(1);
        assertTrue(lock.isFinishing());
        assertTrue(App.getAppComponent().generalGateway.get().isAuthorized());
    }
}
