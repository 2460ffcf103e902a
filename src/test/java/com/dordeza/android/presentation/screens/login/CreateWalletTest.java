package com.dordeza.android.presentation.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import androidkeystore.AndroidKeyStoreProvider;
import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Creating a wallet from the launcher: a PIN is set up, the wallet made, the main screen opened. */
@RunWith(RobolectricTestRunner.class)
public class CreateWalletTest {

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
        // computation stays RxJava's own: on the trampoline the main screen's debounced Room streams sleep on Room's shared threads past this class
    }

    @Test
    public void createWalletOpensMainScreenAndCancelledPinCreatesNone() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);

        // A PIN set-up left without a PIN makes no wallet.
        // The buttons take one click a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.button_create_wallet).performClick();
        Intent lock = screen.getNextStartedActivityForResult().intent;
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        screen.clearNextStartedActivities();
        screen.receiveResult(lock, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.button_create_wallet).performClick();
        lock = screen.getNextStartedActivityForResult().intent;
        screen.clearNextStartedActivities();
        screen.receiveResult(lock, Activity.RESULT_OK, null);

        // The database writes run on Room's own threads.
        Intent main = null;
        for (int i = 0; i < 200 && main == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            main = screen.getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("is_create", false));
    }
}
