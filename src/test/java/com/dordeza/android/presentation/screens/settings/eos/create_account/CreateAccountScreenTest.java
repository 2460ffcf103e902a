/*
 * A Robolectric test that walks the create-account screen through a LocalServer that requires a
 * promo code and records orders in eosOrders. push() delivers back-end pushes straight into
 * MyFirebaseMessagingService, first handing over the server's pay token and, at the end, the
 * order's transaction id. The screen is expected to stay open after placing the order until that
 * second push arrives, and only then finish with the new account stored as the app's EOS wallet.
 * await() runs the main looper without moving its clock and sleeps between polls.
 */
package com.dordeza.android.presentation.screens.settings.eos.create_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.AppComponent;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new EOS account: a wrong promo code is refused, a good one opens the name form, a name of other than 12 letters is refused, and the order that the back end carries out becomes the app's EOS wallet. */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountScreenTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AndroidKeyStoreProvider.install();
        server = LocalServer.start();
        // Work subscribed on io() runs at once on the subscribing thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @AfterClass
    public static void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private static void push(String key, String value) {
        // The service is built by Robolectric and gets a one-key data message, as a push from the
        // back end would arrive.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(Collections.singletonMap(key, value), null));
    }

    /**
     * Up to 250 rounds of 20 ms, about 5 seconds; the looper runs only what is already due, and an
     * interrupt becomes an unchecked exception so callers need no throws.
     */
    private static void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void promoCodeThenOrderCreatesTheAccount() {
        AppComponent component = App.getAppComponent();
        // A profile and a credential for the same email are stored before the screen opens.
        component.lumiDatabase.get().settingsDao().insert(new Profile("eos@wallet.example", "")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("eos@wallet.example", new Seed(new byte[64]),
                new Mnemonic("legal winner thank year wave sausage worth useful legal winner thank yellow"), "", "user-1", 1)).blockingAwait();
        // The server now demands a promo code, and "WELCOME" is the one it accepts.
        server.eosPayPromoRequired = true;
        server.eosPromoCodes.put("WELCOME", 1);
        // The server's pay token is pushed before the screen is built.
        push("token", server.eosPayToken);
        CreateAccountScreen screen = Robolectric.buildActivity(CreateAccountScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateAccountScreen.class).putExtra("args require promocode", true)).setup().get();

        ((EditText) screen.findViewById(R.id.etPromoCode)).setText("NOPE");
        screen.findViewById(R.id.tvSubmit).performClick();
        // The refusal shows in the error line, not as a toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.activity_create_eos_account_promocode_incorrect),
                ((TextView) screen.findViewById(R.id.tvErrorDescription)).getText().toString());

        ((EditText) screen.findViewById(R.id.etPromoCode)).setText("WELCOME");
        screen.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // An accepted code hides the promo form, and the name form is used next.
        assertEquals(View.GONE, screen.findViewById(R.id.layouPromoDialog).getVisibility());

        // a name of 5 letters breaks the screen's 12-letter rule: no order
        int orders = server.eosOrders.size();
        ((EditText) screen.findViewById(R.id.tvAccountName)).setText("short");
        screen.findViewById(R.id.btNext).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The order count is unchanged, so the 5-letter name placed no order.
        assertEquals(orders, server.eosOrders.size());

        ((EditText) screen.findViewById(R.id.tvAccountName)).setText("newaccount15");
        screen.findViewById(R.id.btNext).performClick();
        // A 12-letter name places an order, which the server records.
        await(() -> server.eosOrders.size() > orders);
        assertFalse(screen.isFinishing());
        assertEquals(orders + 1, server.eosOrders.size());
        JsonObject order = server.eosOrders.get(orders);
        assertEquals("newaccount15", order.get("account").getAsString());
        // The order's public key matches the one the node now holds for the new account.
        assertEquals(server.eos.accounts.get("newaccount15").publicKey, order.get("publickey").getAsString());

        // the screen waits for the back end's push that the order went through
        await(() -> component.rxEventBus.get().subject.hasObservers());
        // The transaction id is pushed only once something observes the event bus's subject, so
        // the screen is listening when it arrives.
        push("transaction_id", order.get("transaction_id").getAsString());
        await(screen::isFinishing);
        // After the push, the first EOS wallet carries the new account's name.
        assertEquals("newaccount15", component.getEosWalletsUseCase.get().getWallets().blockingFirst().get(0).accountName);
    }
}
