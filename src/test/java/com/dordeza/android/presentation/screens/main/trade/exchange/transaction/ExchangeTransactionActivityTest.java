package com.dordeza.android.presentation.screens.main.trade.exchange.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.AppComponent;
import app.exchange.mapper.OrderApi;
import app.exchange.model3.ExchangeStatus;
import app.exchange.model3.RateType;
import app.exchange.transactions.FetchExchangeTransactionUseCase;
import app.exchange2.ExchangeLimits;
import app.exchange2.ExchangeOrder;
import app.exchange2.ExchangeTransaction;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * An exchange made at the local exchange service is listed in the wallet's exchange history; its screen shows its
 * progress, and its details once the service has finished it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTransactionActivityTest {
    private static LocalServer server;

    /** Later test classes run on the real schedulers. */
    @org.junit.AfterClass
    public static void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        server = LocalServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** The history as the app syncs it: the service's pages of the wallet's orders, stored; then the stored one. */
    private static ExchangeTransaction syncAndRead(AppComponent component, String id) {
        OrderApi gateway = component.exchangeGatewayProvider.get();
        List<ExchangeTransaction> listed = new FetchExchangeTransactionUseCase(component.userIdSource.get(), gateway).fetchTransactions(null, 0).blockingFirst();
        gateway.saveTransactions(listed).blockingAwait();
        return gateway.getOrderDetails(id).blockingFirst().value;
    }

    @Test
    public void anExchangeIsListedWithItsProgressThenItsDetails() throws Exception {
        AppComponent component = App.getAppComponent();
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "user-1", 0)).blockingAwait();
        OrderApi gateway = component.exchangeGatewayProvider.get();

        ExchangeLimits limits = gateway.getLimits("user-1", "BTC", "USDT", RateType.DYNAMIC).blockingGet();
        assertEquals(server.exchangeLimit("btc", server.exchangeMinUsd), limits.minAmount);
        ExchangeOrder order = gateway.createExchange("user-1", "BTC", "USDT", "0xdest", new BigDecimal("0.01"), "1refund", RateType.DYNAMIC, null, null).blockingGet();
        // the pay-in sent: the service confirms it
        gateway.lookupExchange(order.id, "user-1", "payin-hash").blockingGet();
        ExchangeTransaction exchange = syncAndRead(component, order.id);
        assertEquals(ExchangeStatus.CONFIRMING, exchange.status);
        assertEquals("USDT", exchange.currencyTo);

        ActivityController<ExchangeTransactionActivity> controller = Robolectric.buildActivity(ExchangeTransactionActivity.class,
                ExchangeTransactionActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), exchange)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ExchangeTransactionActivity activity = controller.get();
        assertEquals("0.01", ((TextView) activity.findViewById(R.id.text_value_from)).getText().toString());
        assertEquals(order.amountTo.stripTrailingZeros().toPlainString(), ((TextView) activity.findViewById(R.id.text_value_to)).getText().toString().replace(",", ""));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ExchangeDetailsProgressFragment") != null);
        assertEquals(activity.getString(R.string.exchange_details_confirming_title), ((TextView) activity.findViewById(R.id.text_stage_one_title)).getText().toString());

        // the service finishes the exchange; the next sync updates the open screen
        synchronized (server.exchangeOrders) {
            JsonObject listed = server.exchangeOrders.get(server.exchangeOrders.size() - 1);
            listed.addProperty("status", "finished");
            listed.addProperty("payoutHash", "payout-hash");
        }
        assertEquals(ExchangeStatus.FINISHED, syncAndRead(component, order.id).status);
        // the store tells the screen on its own thread
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag("ExchangeDetailsCompleteFragment") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ExchangeDetailsCompleteFragment") != null);
        assertEquals(exchange.transactionId, ((TextView) activity.findViewById(R.id.text_transaction_id)).getText().toString());
    }
}
