package com.dordeza.android.presentation.screens.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.lock.mode.WalletState;
import app.wallet.core.data.source.preferences.AppPreferences;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.mnemonic.success.SuccessMnemonicActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The PIN lock: a PIN is set on the lock screen, the app locks after its timeout in the background,
 *  and the lock screen then refuses a wrong PIN, counting it, and lets the right one in. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    /** Later test classes run on the real schedulers. */
    @org.junit.AfterClass
    public static void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void type(LockActivity lock, String pin) {
        for (char digit : pin.toCharArray()) {
            int id = lock.getResources().getIdentifier("button_key_" + digit, "id", lock.getPackageName());
            lock.findViewById(id).performClick();
        }
        idle(1);
    }

    @Test
    public void pinIsSetThenAskedAfterTheTimeout() {
        AppPreferences preferences = App.getAppComponent().generalGateway.get();
        LockActivity create = Robolectric.buildActivity(LockActivity.class,
                LockActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), WalletState.Pending.INSTANCE)).setup().get();
        idle(1);
        type(create, "2580");
        type(create, "2580");
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("2580", preferences.getPinCode());
        assertTrue(preferences.isAuthorized());

        ActivityController<SuccessMnemonicActivity> screen = Robolectric.buildActivity(SuccessMnemonicActivity.class).setup();
        assertEquals(null, shadowOf(screen.get()).getNextStartedActivity());
        screen.pause().stop();
        idle(6);
        assertFalse(preferences.isAuthorized());
        screen.start().resume();
        Intent asked = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(LockActivity.class.getName(), asked.getComponent().getClassName());

        LockActivity lock = Robolectric.buildActivity(LockActivity.class, asked).setup().get();
        idle(1);
        type(lock, "1111");
        assertFalse(lock.isFinishing());
        assertFalse(preferences.isAuthorized());
        assertEquals(1, preferences.getPinMistakes());
        assertEquals(lock.getString(R.string.lock_error_wrong), ((TextView) lock.findViewById(R.id.text_lock_error)).getText().toString());
        type(lock, "2580");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertTrue(preferences.isAuthorized());
        assertEquals(0, preferences.getPinMistakes());
    }
}
