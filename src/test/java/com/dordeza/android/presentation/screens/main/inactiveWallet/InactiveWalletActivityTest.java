/*
 * Checks the EOS inactive-wallet screen against the local server. Each test first writes a
 * logged-in profile and a credential into Room. It then opens the screen with an EOS
 * InactiveWallet and waits until the create button shows the label for the action chosen and is
 * enabled. The first test has the server demand a promo code and checks where the import and
 * create buttons lead. The second registers an account for the device's key on the server's EOS
 * node, enables it, and then follows the main screen's account tab to the EOS settings. The server
 * instance is shared, so flags and accounts set by one test remain for the other.
 */
package com.dordeza.android.presentation.screens.main.inactiveWallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.analytics.AppExtensionsKt;
import app.di.AppComponent;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model3.InactiveWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.settings.eos.EosSettingsActivity;
import com.dordeza.android.presentation.screens.settings.eos.create_account.CreateAccountScreen;
import com.dordeza.android.presentation.screens.settings.eos.eos_import.MileTroActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The EOS wallet without an account, as the main screen opens it: import opens the key import; with no account for the device's key
 *  the button creates one (with the promo code the back end asks for), with one on the node it enables it as the app's EOS wallet. */
@RunWith(RobolectricTestRunner.class)
public class InactiveWalletActivityTest {
    /**
     * A single instance serves every test in the class; settings such as eosPayPromoRequired are
     * never reset between tests.
     */
    private static LocalServer server;
    /**
     * This is set only by credential, so each test calls credential before reading it.
     */
    private AppComponent component;

    @BeforeClass
    public static void startServer() throws Exception {
        AndroidKeyStoreProvider.install();
        server = LocalServer.start();
    }

    /** The wallet's credential; its seed (each test its own, as the node's accounts outlive a test) gives the device's EOS key. */
    private void credential(int seedByte) {
        // Builds a 64-byte seed with every byte set to the argument; credential(7) gives 64 bytes
        // of 0x07. Each test passes a different value, so each gets a different device key.
        byte[] seed = new byte[64];
        java.util.Arrays.fill(seed, (byte) seedByte);
        component = App.getAppComponent();
        // The gateway is marked authorized with a logged-in email, which the profile and
        // credential rows below use as their key.
        component.generalGateway.get().setAuthorized(true);
        component.generalGateway.get().setLoggedInEmail("eos@wallet.example");
        // blockingAwait holds the test until the row is written, so the screen opened next reads
        // it.
        component.lumiDatabase.get().settingsDao().insert(new Profile("eos@wallet.example", "")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("eos@wallet.example", new Seed(seed),
                new Mnemonic("legal winner thank year wave sausage worth useful legal winner thank yellow"), "", "user-1", 1)).blockingAwait();
    }

    /**
     * Idles the main looper and sleeps 20 ms, up to 250 times (about 5 s). It then asserts the
     * condition, so a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static InactiveWalletActivity open() {
        // The intent names the activity by class name on the application context.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), InactiveWalletActivity.class.getName());
        // The wallet rides in the intent under the key the screen reads, "inactive_wallet".
        AppExtensionsKt.putBaseWallet(intent, "inactive_wallet", new InactiveWallet("EOS", "EOS", "USD", BigDecimal.ONE, BigDecimal.ZERO, 0, 4, 0, 0L));
        return Robolectric.buildActivity(InactiveWalletActivity.class, intent).setup().get();
    }

    /**
     * The button's label shows which action the screen settled on: create or enable.
     */
    private static String createText(Activity screen) {
        return ((TextView) screen.findViewById(R.id.btCreate)).getText().toString();
    }

    @Test
    public void withoutAnAccountItOpensImportAndCreation() throws Exception {
        credential(7);
        // The promo-code demand is checked later through the extra passed to the account-creation
        // screen.
        server.eosPayPromoRequired = true;
        InactiveWalletActivity screen = open();
        // The label and the enabled state both have to match; together they show the account
        // lookup has finished.
        await(() -> createText(screen).equals(screen.getString(R.string.bottom_sheet_inactive_wallet_create_button)) && screen.findViewById(R.id.btCreate).isEnabled());

        // the import button takes a click a second after the last (SafeClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The clock was moved on two seconds just before, so the throttle accepts this click.
        screen.findViewById(R.id.btImport).performClick();
        // peek leaves the intent queued; getNextStartedActivity below consumes it, so the queue is
        // empty before the next click.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MileTroActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.btCreate).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent create = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateAccountScreen.class.getName(), create.getComponent().getClassName());
        // The default is false, so the assertion only passes if the screen forwarded the server's
        // demand.
        assertTrue(create.getBooleanExtra("args require promocode", false));
    }

    @Test
    public void anAccountOfTheDeviceKeyIsEnabled() throws Exception {
        credential(9);
        // The public key that the account repository derives from this test's credential is the
        // key the node account must hold.
        String key = component.accountRepository.get().getSelectedFiat().blockingGet().publicKey.toString();
        // Adds an account named devicekey123 to the server's EOS node, holding that key with a
        // balance of 5.0000.
        server.eos.addAccount("devicekey123", key, "5.0000");
        InactiveWalletActivity screen = open();
        // With an account for the key on the node, the button switches to the enable label.
        await(() -> createText(screen).equals(screen.getString(R.string.bottom_sheet_inactive_wallet_enable_button)) && screen.findViewById(R.id.btCreate).isEnabled());

        screen.findViewById(R.id.btCreate).performClick();
        // Enabling finishes the screen; the result code is read only after isFinishing turns true.
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The enabled account is now the first wallet in the app's EOS wallet list.
        assertEquals("devicekey123", component.getEosWalletsUseCase.get().getWallets().blockingFirst().get(0).accountName);

        // the account tab now shows the EOS item, which opens the account's settings
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The controller is kept so the main activity can be destroyed at the end.
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_tabs_main)).setSelectedItemId(R.id.navigation_account);
        // The fragment has to exist before requireView, which throws if its view has not been
        // created.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("AccountFragment") != null);
        View eosItem = main.getSupportFragmentManager().findFragmentByTag("AccountFragment").requireView().findViewById(R.id.text_eos_wallet);
        // The item becomes visible once the account tab learns about the stored EOS wallet.
        await(() -> eosItem.getVisibility() == View.VISIBLE);
        // Moves the clock past the click throttle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        eosItem.performClick();
        // A one-element array lets the lambda keep the class name it found across polls. Each poll
        // consumes one started intent and stores its class. Other activities are skipped until
        // EosSettingsActivity turns up.
        String[] next = {""};
        await(() -> next[0].equals(EosSettingsActivity.class.getName()) || shadowOf(main).peekNextStartedActivity() != null
                && (next[0] = shadowOf(main).getNextStartedActivity().getComponent().getClassName()).equals(EosSettingsActivity.class.getName()));
        // Tears down the main activity so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
