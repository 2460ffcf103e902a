/*
 * Exercises the TON activation dialog directly, and then through the main and wallet screens. The
 * open helper builds a wallet with a chosen nanoton balance and records the dialog's callbacks in
 * calls. The end-to-end test saves a wallet as onboarding does and marks it undeployed but funded
 * on the server. It then opens the wallet screen and waits for sync, clicks Activate twice, and
 * waits until the server records a deploy and the screen hides activation.
 */
package app.wallet.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.ton.transfer.WalletLoader;
import app.ton.transfer.WalletsObserver;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.TonWallet;

import com.dordeza.android.App;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.wallet.WalletDetailsActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidkeystore.AndroidKeyStoreProvider;

import kotlin.Unit;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The TON activation dialog, opened as the wallet screen opens it: a funded wallet activates, one below the fee is refused; the wallet screen's Activate deploys the contract on the server and its sync shows the account active. */
@RunWith(RobolectricTestRunner.class)
public class DeployTonDialogTest {
    /**
     * The callbacks are recorded in order. JUnit creates a new instance per test, so the list
     * starts empty in each one.
     */
    private final List<String> calls = new ArrayList<>();

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        // before the App builds its HTTP client, which reads the server setting
        LocalServer.start();
    }

    /**
     * The wallet holds the given nanotons at 9 decimals with account type 0. The activate and
     * dismiss callbacks append to calls, and the flag controls whether activation is offered at
     * all.
     */
    private DeployTonDialog open(FragmentActivity host, long nanotons, boolean canBeDeployed) {
        TonWallet wallet = new TonWallet("Toncoin", "TON", "USD", false, BigDecimal.ONE, BigDecimal.ZERO, 0, 9, 0, 0, 0L,
                BigInteger.ZERO, BigInteger.valueOf(nanotons), "0:" + "1f".repeat(32), "", "", 0);
        // The callbacks are Kotlin function types, so each lambda must return Unit.INSTANCE.
        DeployTonDialog dialog = DeployTonDialog.Companion.create(wallet, () -> { calls.add("activate"); return Unit.INSTANCE; },
                () -> { calls.add("dismiss"); return Unit.INSTANCE; }, "wallet", canBeDeployed);
        dialog.show(host.getSupportFragmentManager(), "DeployTonDialog");
        // The buttons take one click a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return dialog;
    }

    @Test
    public void activatesAFundedWalletAndRefusesOneBelowTheFee() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // 1,000,000,000 nanotons is 1 TON, well above the 0.014 TON fee shown in the title.
        DeployTonDialog funded = open(host, 1_000_000_000L, true);
        assertTrue(((TextView) funded.requireView().findViewById(R.id.text_title)).getText().toString().contains("0.014 TON"));
        funded.requireView().findViewById(R.id.button_activate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("activate"), calls);
        // After activating, the dialog closes itself.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("DeployTonDialog"));

        // 14,000,000 nanotons is exactly 0.014 TON, the fee. The dialog refuses it, shows the
        // amount error toast, calls dismiss and closes.
        DeployTonDialog empty = open(host, 14_000_000L, true);
        empty.requireView().findViewById(R.id.button_activate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("activate", "dismiss"), calls);
        assertEquals(host.getString(R.string.activity_amount_money_error), ShadowToast.getTextOfLatestToast());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("DeployTonDialog"));
    }

    @Test
    public void activatingDeploysTheWalletContractOnTheServer() throws Exception {
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // Saved as onboarding saves a wallet: its profile, then its credential.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        new WalletLoader(component.keyChain.get(), component.tonGateway.get()).fetchWallet(false).blockingGet();
        TonWallet wallet = new WalletsObserver(component.tonGateway.get()).observeWallets().blockingFirst().value;
        // The server must see the address as undeployed with 1 TON, so that the screen offers
        // activation and the dialog accepts it.
        server.tonDeployed.removeIf(wallet.address::equals);
        server.tonBalances.put(wallet.address, 1_000_000_000L);
        // the main screen's sync stores the balance and the account's type (not deployed), and opens the wallet's screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showWalletView(wallet);
        // The wallet screen is built from the intent the main activity started, as the app would
        // open it.
        WalletDetailsActivity screen = Robolectric.buildActivity(WalletDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> ((TonWallet) screen.presenter.wallet).balance.signum() > 0);
        // This waits out the one-second click guard before Activate is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        screen.findViewById(R.id.tv_activate_ton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Activate on the screen opens the dialog under the same tag the direct tests use.
        screen.getSupportFragmentManager().findFragmentByTag("DeployTonDialog").requireView().findViewById(R.id.button_activate).performClick();
        // the deploy, then the sync, which stores the account's type: the screen stops offering activation
        await(() -> !screen.findViewById(R.id.tv_activate_ton).isShown());

        assertTrue(server.tonDeployed.contains(wallet.address));
        assertFalse(screen.findViewById(R.id.tv_activate_ton).isShown());
    }

    /**
     * This polls up to 200 times at 50 ms, idling the main looper each time. On timeout it returns
     * without failing, leaving the following assertions to fail.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void hidesActivateWhenTheWalletCannotBeDeployed() {
        // With deployment not allowed, the dialog must not show its Activate button.
        DeployTonDialog dialog = open(Robolectric.setupActivity(FragmentActivity.class), 1_000_000_000L, false);
        assertFalse(dialog.requireView().findViewById(R.id.button_activate).isShown());
    }
}
