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

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stake screen's first page, the recent activity, lists the wallet's stored transaction with the pool (and no other), which opens its details. */
@RunWith(RobolectricTestRunner.class)
public class RecentActivityFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void aStoredStakeTransactionShowsInTheRecentActivity() throws Exception {
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        EverStore store = component.tonGateway.get();
        new WalletLoader(component.keyChain.get(), store).fetchWallet(false).blockingGet();
        TonWallet wallet = new WalletsObserver(store).observeWallets().blockingFirst().value;
        server.tonStakes.put(TonWithdrawParams.POOL_ADDRESS, new HashMap<>(Collections.singletonMap(wallet.address, 7_000_000_000L)));
        // the wallet's stake of 7 TON sent to the pool, and a transfer of 3 TON to another address, stored
        store.saveStakes(Arrays.asList(new TonTransaction("a1b2", BigInteger.valueOf(7_000_000_000L), "EVER", "USD", BigDecimal.ZERO,
                System.currentTimeMillis(), wallet.address, TonWithdrawParams.POOL_ADDRESS, BigInteger.ZERO, BigDecimal.ZERO, 1, true, 0, "", 2, ""),
                new TonTransaction("c3d4", BigInteger.valueOf(3_000_000_000L), "EVER", "USD", BigDecimal.ZERO, System.currentTimeMillis() - 1000,
                wallet.address, "0:" + "ab".repeat(32), BigInteger.ZERO, BigDecimal.ZERO, 1, true, 0, "", 0, ""))).blockingAwait();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen's sync stores the wallet's stake in the pool
        for (int i = 0; i < 200 && store.getFiatBalance().blockingFirst().value == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        main.showStakeView(store.getFiatBalance().blockingFirst().value, wallet);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StakeDetailActivity.class.getName(), intent.getComponent().getClassName());
        StakeDetailActivity screen = Robolectric.buildActivity(StakeDetailActivity.class, intent).setup().get();
        RecyclerView list = null;
        TextView amount = null;
        for (int i = 0; i < 200 && amount == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            list = screen.findViewById(R.id.list_activity);
            if (list != null) {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                amount = list.findViewById(R.id.text_balance);
            }
        }
        assertTrue(amount.getText().toString(), amount.getText().toString().startsWith("7"));
        // only the pool's transfer is listed
        assertEquals(1, ((HistoryAdapter) list.getAdapter()).items.stream().filter(e -> e instanceof HistoryTransactionEntry).count());

        // the stake transaction opens its details screen
        list.getChildAt(1).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dordeza.android.presentation.screens.transaction.StakeTransactionDetailsActivity", details.getComponent().getClassName());
        assertEquals("a1b2", ((TonTransaction) details.getParcelableExtra("transaction")).hash);
    }
}
