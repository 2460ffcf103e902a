/*
 * End-to-end Robolectric test of an exchange against the local server. The exchange gateway from
 * the app component fetches limits, creates an order and reports its pay-in; the main screen's
 * startup sync then stores the order, and the exchange screen shows it in progress. Next the test
 * waits for the syncs and the refresh layout, marks the server's order finished, pulls to refresh,
 * and waits first for the store and then for the screen's complete fragment. Sync and database
 * work run off the main thread, so each wait pairs a real sleep with idling the main looper.
 */
package com.dordeza.android.presentation.screens.main.trade.exchange.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.AppComponent;
import app.exchange.mapper.OrderApi;
import app.exchange.model3.ExchangeStatus;
import app.exchange.model3.RateType;
import app.exchange2.ExchangeLimits;
import app.exchange2.ExchangeOrder;
import app.exchange2.ExchangeTransaction;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;

import com.dordeza.android.App;
import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.dordeza.android.R;
import com.dordeza.android.StartupSyncs;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * An exchange made at the local exchange service is stored by the main screen's sync; its screen shows its progress,
 * and its details once the service has finished it and the next sync (the wallet list pulled) has stored that.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTransactionActivityTest {
    /**
     * Kept from start() so the test can use the server's limit helper and edit the orders it
     * holds.
     */
    private static LocalServer server;

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        server = LocalServer.start();
    }

    /** The exchange once the app's sync has stored it at that status. */
    private static ExchangeTransaction awaitStored(OrderApi gateway, String id, ExchangeStatus status) throws InterruptedException {
        ExchangeTransaction stored = null;
        for (int i = 0; i < 200 && (stored == null || stored.status != status); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stored = gateway.getOrderDetails(id).blockingFirst().value;
        }
        return stored;
    }

    @Test
    public void anExchangeIsListedWithItsProgressThenItsDetails() throws Exception {
        AppComponent component = App.getAppComponent();
        // The profile and credential go in first; the gateway calls below pass "user-1", the user
        // id stored with the credential.
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "user-1", 0)).blockingAwait();
        OrderApi gateway = component.exchangeGatewayProvider.get();

        ExchangeLimits limits = gateway.getLimits("user-1", "BTC", "USDT", RateType.DYNAMIC).blockingGet();
        // The expected minimum comes from the server's own helper given its dollar minimum, so the
        // check follows the server's values instead of a fixed number.
        assertEquals(server.exchangeLimit("btc", server.exchangeMinUsd), limits.minAmount);
        ExchangeOrder order = gateway.createExchange("user-1", "BTC", "USDT", "0xdest", new BigDecimal("0.01"), "1refund", RateType.DYNAMIC, null, null).blockingGet();
        // the pay-in sent: the service confirms it
        gateway.lookupExchange(order.id, "user-1", "payin-hash").blockingGet();
        // the main screen's sync as it opens lists the user's orders at the service and stores them
        StartupSyncs syncs = new StartupSyncs();
        // Building the main screen with setup() starts its sync. The wait is for the CONFIRMING
        // status, not just for a stored row, so the checks see the state after the pay-in lookup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExchangeTransaction exchange = awaitStored(gateway, order.id, ExchangeStatus.CONFIRMING);
        assertEquals(ExchangeStatus.CONFIRMING, exchange.status);
        assertEquals("USDT", exchange.currencyTo);

        // The screen is built from the exchange as the sync stored it, not from the created order.
        // idle() commits the fragment so the progress fragment can be found.
        ActivityController<ExchangeTransactionActivity> controller = Robolectric.buildActivity(ExchangeTransactionActivity.class,
                ExchangeTransactionActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), exchange)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ExchangeTransactionActivity activity = controller.get();
        assertEquals("0.01", ((TextView) activity.findViewById(R.id.text_value_from)).getText().toString());
        // The received amount is shown with grouping commas. Removing them, and stripping the
        // order's trailing zeros, puts both sides in one plain form: shown "1,234.5" becomes
        // "1234.5", and an order amount of 1234.500 also becomes "1234.5".
        assertEquals(order.amountTo.stripTrailingZeros().toPlainString(), ((TextView) activity.findViewById(R.id.text_value_to)).getText().toString().replace(",", ""));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ExchangeDetailsProgressFragment") != null);
        assertEquals(activity.getString(R.string.exchange_details_confirming_title), ((TextView) activity.findViewById(R.id.text_stage_one_title)).getText().toString());

        // the service finishes the exchange; the next sync (the main screen's wallet list pulled) updates the open screen
        RecyclerRefreshLayout pull = main.findViewById(R.id.layout_refresh);
        // Waits up to about ten seconds for the startup syncs to report done and for the refresh
        // layout to be enabled, so the pull below comes after the first sync and while the layout
        // takes gestures.
        for (int i = 0; i < 200 && !(syncs.getAsBoolean() && pull.isEnabled()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server's handlers use the same list, so the edit holds its lock. The last entry is
        // taken as the order created above.
        synchronized (server.exchangeOrders) {
            JsonObject listed = server.exchangeOrders.get(server.exchangeOrders.size() - 1);
            listed.addProperty("status", "finished");
            listed.addProperty("payoutHash", "payout-hash");
        }
        // A down at y 10 and an up at y 1000 stand for a 990-pixel pull, which the layout turns
        // into a refresh that runs the next sync.
        pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
        // awaitStored is used again, now waiting for FINISHED, the status set by the server edit
        // above and stored by that sync.
        assertEquals(ExchangeStatus.FINISHED, awaitStored(gateway, order.id, ExchangeStatus.FINISHED).status);
        // the store tells the screen on its own thread
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag("ExchangeDetailsCompleteFragment") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After up to five seconds of polling, the complete fragment must be present. Its
        // transaction id text must match the id in the exchange first stored at CONFIRMING.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ExchangeDetailsCompleteFragment") != null);
        assertEquals(exchange.transactionId, ((TextView) activity.findViewById(R.id.text_transaction_id)).getText().toString());
    }
}
