/*
 * Launches the failed-send screen in Robolectric with a Dogecoin wallet in its intent, then reads
 * the message view and taps try again. The main looper is advanced before the click, and the
 * resulting finish state and result code are read from the activity's shadow.
 */
package com.dordeza.android.presentation.screens.send.failed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import app.analytics.AppExtensionsKt;
import app.wallet.model3.DogeWallet;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;

import androidkeystore.AndroidKeyStoreProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The failed-send screen, opened as the exchange screens open it: its message, and "try again" closes it as cancelled. */
@RunWith(RobolectricTestRunner.class)
public class SendFailedScreenTest {

    /**
     * Runs once, before the first test of the class, so the provider is installed before any
     * activity is built.
     */
    @BeforeClass
    public static void setUp() {
        // The app's database keys live in the device keystore, which the stand-in provides here.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void showsTheFailureAndTryAgainClosesCancelled() {
        // Every amount and balance is zero; the assertions only look at text and the result code,
        // so none of the wallet's figures affect them.
        DogeWallet wallet = new DogeWallet("Dogecoin", "DOGE", "", BigDecimal.ZERO, BigDecimal.ZERO, 0, 8, 0, 0L,
                BigInteger.ZERO, BigInteger.ZERO, DogeWallet.AddressType.P2PKH, false, 0, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendFailedScreen.class);
        // The wallet goes in through the app's own extension helper under the key "args wallet",
        // not through a plain putExtra.
        AppExtensionsKt.putBaseWallet(intent, "args wallet", wallet);
        // setup() drives create, start and resume, so the layout is inflated before any view is
        // looked up.
        SendFailedScreen screen = Robolectric.buildActivity(SendFailedScreen.class, intent).setup().get();

        TextView text = screen.findViewById(R.id.text);
        // The expected text is the two string resources joined by two newlines, read through the
        // screen itself so both sides use the same resources.
        assertEquals(screen.getString(R.string.send_fail_1) + "\n\n" + screen.getString(R.string.send_fail_2), text.getText().toString());

        // The buttons take one click a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This click comes after the paused main looper has moved two seconds on, past the
        // one-second spacing.
        screen.findViewById(R.id.button_try_again).performClick();
        assertTrue(screen.isFinishing());
        // The shadow keeps the code given to setResult, so this checks that the screen reported
        // cancellation and did not just close.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
