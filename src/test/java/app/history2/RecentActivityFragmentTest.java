/*
 * Robolectric test that signs in, loads the TON wallet, puts a pool stake and two outgoing
 * transfers on the local server, then opens the stake screen and checks its recent activity. The
 * main activity is started first and the test polls until the store's fiat balance arrives. That
 * balance and the wallet go to showStakeView, whose StakeDetailActivity intent is then launched.
 * The activity list is forced through layout until its amount view appears, and then its adapter
 * items and a row click are checked.
 */
package app.history2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.list.ui.HistoryAdapter;
import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.history.entry.HistoryTransactionEntry;
import app.ton.briverix.repository.EverStore;
import app.ton.transfer.TonWithdrawParams;
import app.ton.transfer.WalletLoader;
import app.ton.transfer.WalletsObserver;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.TonWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.stake.StakeDetailActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stake screen's first page, the recent activity, lists the wallet's synced transaction with the pool (and no other), which opens its details. */
@RunWith(RobolectricTestRunner.class)
public class RecentActivityFragmentTest {

    /**
     * Runs once for the class, before the test signs in.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void aSyncedStakeTransactionShowsInTheRecentActivity() throws Exception {
        // This start call supplies the handle on the server whose stake, balance and transfer
        // tables the test fills.
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        EverStore store = component.tonGateway.get();
        // Blocks until the wallet is fetched into the store; the first emission of observeWallets
        // then gives its address.
        new WalletLoader(component.keyChain.get(), store).fetchWallet(false).blockingGet();
        TonWallet wallet = new WalletsObserver(store).observeWallets().blockingFirst().value;
        // The pool gets one stake entry for the wallet, 7_000_000_000 in the server's units; it is
        // wrapped in a HashMap because singletonMap is immutable.
        server.tonStakes.put(TonWithdrawParams.POOL_ADDRESS, new HashMap<>(Collections.singletonMap(wallet.address, 7_000_000_000L)));
        // the wallet's stake of 7 TON sent to the pool (a call of its addOrdinaryStake, whose function id stands at bytes
        // 13..17 of the body), then a transfer of 3 TON to another address, on the server
        byte[] stakeCall = new byte[20];
        // The other 16 bytes of the body stay zero; the body goes out Base64-encoded as the
        // transfer's payload.
        System.arraycopy(org.bouncycastle.util.encoders.Hex.decode("0aac18fd"), 0, stakeCall, 13, 4);
        // merge adds 10 TON to any balance already held instead of replacing it, so the 7 + 3 TON
        // sent below are covered.
        server.tonBalances.merge(wallet.address, 10_000_000_000L, Long::sum);
        // The id set on the returned transfer is the hash the details screen must show at the end.
        server.transferTon(wallet.address, TonWithdrawParams.POOL_ADDRESS, 7_000_000_000L, java.util.Base64.getEncoder().encodeToString(stakeCall))
                .addProperty("id", "a1b2");
        // The destination is "0:" followed by 64 hex characters, an address other than the pool,
        // so the adapter check below expects this transfer not to be listed.
        server.transferTon(wallet.address, "0:" + "ab".repeat(32), 3_000_000_000L, "");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen's sync stores the wallet's stake in the pool and its transfers
        for (int i = 0; i < 200 && store.getFiatBalance().blockingFirst().value == null; i++) {
            // Up to 200 rounds of 100 ms of sleep and a looper idle, ending early once the fiat
            // balance has a value.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        main.showStakeView(store.getFiatBalance().blockingFirst().value, wallet);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StakeDetailActivity.class.getName(), intent.getComponent().getClassName());
        StakeDetailActivity screen = Robolectric.buildActivity(StakeDetailActivity.class, intent).setup().get();
        // Both stay null until found; the loop ends as soon as a text_balance view exists inside
        // the list.
        RecyclerView list = null;
        TextView amount = null;
        for (int i = 0; i < 200 && amount == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            list = screen.findViewById(R.id.list_activity);
            if (list != null) {
                // Zero specs are UNSPECIFIED with size 0; the layout at 1000 x 2000 then attaches
                // the rows.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                amount = list.findViewById(R.id.text_balance);
            }
        }
        // The text itself is the failure message; it must begin with 7, the staked amount.
        assertTrue(amount.getText().toString(), amount.getText().toString().startsWith("7"));
        // only transfers with the pool are listed (other tests of the run stake from the same wallet)
        assertTrue(((HistoryAdapter) list.getAdapter()).items.stream().allMatch(e -> !(e instanceof HistoryTransactionEntry)
                || TonWithdrawParams.POOL_ADDRESS.equals(((TonTransaction) ((HistoryTransactionEntry) e).transaction).addressTo)));

        // the stake transaction opens its details screen
        list.getChildAt(1).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dordeza.android.presentation.screens.transaction.StakeTransactionDetailsActivity", details.getComponent().getClassName());
        // The transaction extra's hash must equal the id put on the server's stake transfer, which
        // ties the clicked row to that transfer.
        assertEquals("a1b2", ((TonTransaction) details.getParcelableExtra("transaction")).hash);
    }
}
