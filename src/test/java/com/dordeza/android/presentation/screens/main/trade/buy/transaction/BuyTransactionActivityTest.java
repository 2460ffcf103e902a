/*
 * Robolectric test that opens a card purchase's detail screen through its own createIntent, checks
 * the payment id, status and bought amount it shows, then taps the reference to open the browser
 * fragment. RxJava's io and computation schedulers are swapped for the trampoline before the test
 * and reset after the class. Background work therefore runs on the thread that schedules it, and
 * only main-looper work has to be idled.
 */
package com.dordeza.android.presentation.screens.main.trade.buy.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.buy.model2.BuyTransaction;

import com.dordeza.android.App;
import com.dordeza.android.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.time.Duration;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A card purchase from the activity list: its amounts, payment id and status; the status check opens the provider's page. */
@RunWith(RobolectricTestRunner.class)
public class BuyTransactionActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
        // The trampoline runs each task on the scheduling thread, queued after any task already
        // running there, so work sent to io or computation finishes without real threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** The schedulers go back to RxJava's own for the test classes that run after this one. */
    @AfterClass
    public static void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTheOrderAndItsStatus() {
        App.getAppComponent().generalGateway.get().setAuthorized(true);
        // The fields are positional: "pay-77" is the payment id, 0.01 the BTC received and
        // "declined" the raw status, which the screen shows capitalised as "Declined".
        BuyTransaction order = new BuyTransaction("order-1", "pay-77", "BTC", new BigDecimal("0.01"), "USD", new BigDecimal("250"),
                "USD", new BigDecimal("250"), "bc1qexample", "declined", 1_700_000_000_000L);
        Intent intent = BuyTransactionActivity.createIntent(RuntimeEnvironment.getApplication(), order);
        BuyTransactionActivity screen = Robolectric.buildActivity(BuyTransactionActivity.class, intent).setup().get();
        // Twenty steps of 100 ms advance the looper clock by two seconds in all, running the tasks
        // that fall due at each step.
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("pay-77", ((TextView) screen.findViewById(R.id.activitySimplexTransactionId)).getText().toString());
        assertEquals("Declined", ((TextView) screen.findViewById(R.id.activitySimplexTransactionStatus)).getText().toString());
        assertEquals("0.01", ((TextView) screen.findViewById(R.id.activitySimplexTransactionToValue)).getText().toString());
        // Tapping the reference text opens the provider page as a BrowserFragment. idle() commits
        // the queued fragment transaction before the lookup.
        screen.findViewById(R.id.text_transaction_reference).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("BrowserFragment") != null);
    }
}
