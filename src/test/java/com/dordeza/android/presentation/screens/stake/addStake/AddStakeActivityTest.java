/*
 * Runs the TON deposit screen end to end against the local server in one test. It stores a profile
 * and credential from a fixed phrase and derives the TON wallet. It seeds the server with that
 * wallet as a deployed account holding 30 TON and an empty pool map, and lets the main screen's
 * sync load the pool terms. It then opens the deposit screen with the synced wallet, opens and
 * closes the fee dialog, and tries 40 and then 12. It reads the outcome from the toast, the pool
 * map and the next started activity.
 */
package com.dordeza.android.presentation.screens.stake.addStake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;
import app.analytics.AppExtensionsKt;
import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.ton.transfer.TonWithdrawParams;
import app.ton.transfer.WalletLoader;
import app.ton.transfer.WalletsObserver;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.TonWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.stake.confirmStake.SuccessfulStakeActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A TON deposit in the pool: the fee's question mark explains the fee; an amount above the balance is refused; a valid one reaches the local pool and the success screen opens. */
@RunWith(RobolectricTestRunner.class)
public class AddStakeActivityTest {
    /**
     * One TON in the server's integer units, so a typed "12" must land in the pool as 12 * TON =
     * 12,000,000,000.
     */
    private static final long TON = 1_000_000_000L;

    /**
     * Polls up to 400 times with 50 ms sleeps, about 20 seconds, running queued main-thread work
     * after each sleep; on timeout it returns quietly and the following assertion reports the
     * failure.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        // before the App builds its HTTP client, which reads the server setting
        LocalServer.start();
    }

    @Test
    public void depositAboveBalanceIsRefusedAndValidOneReachesThePool() throws Exception {
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // andThen saves the credential only after the profile is added, and blockingAwait holds
        // the test until both finish; the seed comes from the phrase with an empty passphrase.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        component.generalGateway.get().setAuthorized(true);
        new WalletLoader(component.keyChain.get(), component.tonGateway.get()).fetchWallet(false).blockingGet();
        // The address is read from the first emission of the stored wallets, after fetchWallet has
        // finished.
        String address = new WalletsObserver(component.tonGateway.get()).observeWallets().blockingFirst().value.address;
        server.tonDeployed.add(address);
        // 30 TON lies between the two amounts tried below: 40 exceeds it and 12 fits.
        server.tonBalances.put(address, 30 * TON);
        Map<String, Long> pool = new HashMap<>();
        // The test keeps this map so it can see, keyed by the sender's address, what the pool
        // received.
        server.tonStakes.put(TonWithdrawParams.POOL_ADDRESS, pool);
        // the main screen's sync stores the pool's terms (its minimum stake), which the screen shows, then the account as active
        Robolectric.buildActivity(MainActivity.class).setup();
        WalletsObserver wallets = new WalletsObserver(component.tonGateway.get());
        waitUntil(() -> wallets.observeWallets().blockingFirst().value.accountType == 1);
        // Read again after the sync, so the intent carries the wallet with its active account
        // type.
        TonWallet wallet = wallets.observeWallets().blockingFirst().value;
        // the intent that the stake screen builds
        Intent intent = new Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(), "com.dordeza.android.presentation.screens.stake.addStake.AddStakeActivity");
        AppExtensionsKt.putBaseWallet(intent, "arg_wallet", wallet);
        AddStakeActivity screen = Robolectric.buildActivity(AddStakeActivity.class, intent).setup().get();
        // A positive minimum shows the pool terms reached the presenter before any amount is
        // typed.
        waitUntil(() -> screen.getPresenter().getMinAmount().signum() > 0);
        EditText amount = screen.findViewById(R.id.edit_value);

        // the fee's question mark tells what the fee is, in one closing dialog
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        screen.findViewById(R.id.ivFeeQuestion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment alert = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("TonFeeAlertDialog");
        assertEquals(screen.getString(R.string.ton_fee_alert_dialog_text), ((TextView) alert.requireView().findViewById(R.id.text_title)).getText().toString());
        alert.requireView().findViewById(R.id.button_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's confirm button removes the fragment from the manager.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("TonFeeAlertDialog"));

        amount.setText("40");
        // the button takes one click a second
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        screen.findViewById(R.id.btConfirm).performClick();
        waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.exchange_activity_balance_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused amount never reached the server's pool.
        assertFalse(pool.containsKey(address));

        amount.setText("12");
        // Two more seconds of looper time, so this click is not lost to the button's
        // one-click-a-second limit.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        screen.findViewById(R.id.btConfirm).performClick();
        waitUntil(() -> pool.containsKey(address));
        // The typed 12 arrives as 12 * TON.
        assertEquals(12 * TON, (long) pool.get(address));
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(SuccessfulStakeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
