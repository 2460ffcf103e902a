/*
 * Robolectric test that opens the purchase success screen with a wallet and an amount as intent
 * extras, checks the amount and title it shows, then taps "buy more". The keystore provider and
 * local server are set up once for the class, and the user is marked authorized before the screen
 * is built. The last checks read the finishing flag and result code straight after the click, with
 * no looper idling in between.
 */
package com.dordeza.android.presentation.screens.main.trade.buy.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.wallet.model3.EosWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.time.Duration;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After a purchase: the amount bought and the wallet it goes to; "buy more" hands the wallet back to the buy screen. */
@RunWith(RobolectricTestRunner.class)
public class BuySuccessActivityTest {

    @BeforeClass
    public static void keyStore() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void showsThePurchaseAndBuysMore() {
        App.getAppComponent().generalGateway.get().setAuthorized(true);
        // Of the wallet's many positional fields, only its coin name shows in the checks. Amount
        // 12.5 followed by "EOS" gives "12.5 EOS", and the title names the same coin.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySuccessActivity.class)
                .putExtra("wallet", new EosWallet("walletuser11", BigDecimal.ONE, false, "EOS", "EOS", "USD", BigDecimal.ONE, BigDecimal.ZERO, 0, 4, 0, 0L, ""))
                .putExtra("amount", new BigDecimal("12.5"));
        BuySuccessActivity screen = Robolectric.buildActivity(BuySuccessActivity.class, intent).setup().get();
        // The paused main looper is moved two seconds ahead so the screen's posted work runs
        // before its text views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("12.5 EOS", ((TextView) screen.findViewById(R.id.text_amount)).getText().toString());
        assertEquals("Your EOS purchase is on its way", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        screen.findViewById(R.id.button_buy_more).performClick();
        // No idle is needed here: the assertions read the finishing state and result code that
        // performClick leaves behind.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
