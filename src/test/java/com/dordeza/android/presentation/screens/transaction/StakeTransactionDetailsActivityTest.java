/*
 * Checks that a stake sent from the TON wallet shows up in that wallet's history and opens the
 * stake details screen. It derives the wallet from a fixed phrase and registers it as deployed on
 * the local server. It then records one transfer to "0:pool" whose body carries the pool's stake
 * call. The main screen syncs it, and the wallet screen's list is laid out by hand until a row
 * appears. Clicking that row must start StakeTransactionDetailsActivity, which is checked for the
 * id, recipient, operation text and amount.
 */
package com.dordeza.android.presentation.screens.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tapping a synced stake (a TON transaction of type 2) in the TON wallet's history opens the stake's details. */
@RunWith(RobolectricTestRunner.class)
public class StakeTransactionDetailsActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Polls up to 200 times with 100 ms sleeps, about 20 seconds, idling the main looper after
     * each; it returns on timeout without failing, leaving that to the assertions after it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tappingASyncedStakeShowsItsDetails() throws Exception {
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        new WalletLoader(component.keyChain.get(), component.tonGateway.get()).fetchWallet(false).blockingGet();
        // The wallet is read from the first emission of the stored wallets, after fetchWallet has
        // completed.
        TonWallet wallet = new WalletsObserver(component.tonGateway.get()).observeWallets().blockingFirst().value;
        server.tonDeployed.add(wallet.address);
        // the wallet's stake of 12 TON sent to a pool (a call of its addOrdinaryStake, whose function id stands at bytes 13..17
        // of the body), on the server: the main screen's sync stores it
        byte[] stakeCall = new byte[20];
        System.arraycopy(org.bouncycastle.util.encoders.Hex.decode("0aac18fd"), 0, stakeCall, 13, 4);
        // merge adds the 12 TON to any balance the server already holds for the address, or sets
        // it when none exists, so the transfer has funds to cover it.
        server.tonBalances.merge(wallet.address, 12_000_000_000L, Long::sum);
        // The id set on the returned record is the value the details screen later shows as the
        // hash.
        server.transferTon(wallet.address, "0:pool", 12_000_000_000L, java.util.Base64.getEncoder().encodeToString(stakeCall)).addProperty("id", "F7A8");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showWalletView(wallet);
        // showWalletView only starts an intent, so the test builds the wallet screen from the
        // intent it captured.
        WalletDetailsActivity walletScreen = Robolectric.buildActivity(WalletDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // A one-element array lets the polling lambda hand the found row back to the test.
        View[] item = new View[1];
        await(() -> {
            RecyclerView list = walletScreen.findViewById(R.id.list_activity);
            if (list == null) return false;
            // Measuring and laying out the list by hand makes it bind rows, so findViewById can
            // reach a row's balance text.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            View amount = list.findViewById(R.id.text_balance);
            // findContainingItemView maps the balance text to the whole row, which is what takes
            // the click.
            item[0] = amount == null ? null : list.findContainingItemView(amount);
            return item[0] != null;
        });
        item[0].performClick();
        Intent details = shadowOf(walletScreen).getNextStartedActivity();
        assertEquals(StakeTransactionDetailsActivity.class.getName(), details.getComponent().getClassName());

        StakeTransactionDetailsActivity screen = Robolectric.buildActivity(StakeTransactionDetailsActivity.class, details).setup().get();
        TextView hash = screen.findViewById(R.id.tvHash);
        // The details load after the screen opens, so the test waits until the hash field shows
        // the record's id.
        await(() -> "F7A8".equals(hash.getText().toString()));
        assertEquals("F7A8", hash.getText().toString());
        assertEquals("0:pool", ((TextView) screen.findViewById(R.id.tvToAdr)).getText().toString());
        // The expected text is the operation format string filled with "Brown Surf".
        assertEquals(screen.getString(R.string.activity_stake_transaction_details_stake, "Brown Surf"),
                ((TextView) screen.findViewById(R.id.operation)).getText().toString());
        String amount = ((TextView) screen.findViewById(R.id.text_value)).getText().toString();
        // 12,000,000,000 units shown as whole TON start with "12" and a space before the unit.
        assertTrue(amount, amount.startsWith("12 "));
    }
}
