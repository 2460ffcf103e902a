/*
 * Checks the main screen's wallet tab against the local server. bnbWallet signs in, creates a BNB
 * wallet, sets its balance at the server and syncs it. The tests then open MainActivity and read
 * the total balance text, the two pager pages, and the total after a pull-to-refresh. The total is
 * the BNB balance times the server's BNB price: 2 BNB gives 620 USD, 1 BNB gives 310 USD and 3 BNB
 * gives 930 USD. await moves the looper clock forward between real sleeps so both posted and
 * delayed work can run.
 */
package com.dordeza.android.presentation.screens.main.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.activity.list.ui.ActivityFragment;
import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.bnb.send.WalletSyncService;
import app.bnb.wallet.repository.ExchangeApi;
import app.di.AppComponent;
import app.wallet.list.WalletsFragment;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.StartupSyncs;
import com.dordeza.android.presentation.screens.main.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's wallet tab: the total balance of the stored wallets over the wallets and activity pages. */
@RunWith(RobolectricTestRunner.class)
public class MainWalletFragmentTest {

    /**
     * Runs once before the class's tests: it installs the keystore provider and starts the local
     * server the wallets are synced against.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /** A BNB wallet on the phrase's profile (its creation sends the wallet configuration), holding that much (1e-8 BNB)
     *  at the local server, synced. */
    public static BnbWallet bnbWallet(LocalServer server, long balance) throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        // The same gateway both creates the wallet and syncs it below.
        ExchangeApi store = component.bnbGateway.get();
        BnbWallet created = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(true).blockingGet();
        // Sets the server-side balance before the sync, so the synced wallet already holds it; for
        // example, 200_000_000 is 2 BNB.
        server.bnbBalances.put(created.address, balance);
        // Blocks until the sync has stored the balance, so the screen opened afterwards can show
        // it at once.
        new WalletSyncService(store, component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(created).blockingGet();

        return created;
    }

    @Test
    public void showsTotalBalanceOverWalletAndActivityPages() throws Exception {
        bnbWallet(LocalServer.start(), 200_000_000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Finds the fragment by the tag the activity adds it under. A changed tag leaves this
        // null, and the cast and later calls then fail.
        MainWalletFragment fragment = (MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment");
        TextView total = activity.findViewById(R.id.text_total_balance);
        // 2 BNB at the server's 310 USD
        await(() -> total.getText().toString().startsWith("620"));
        // The await above only waits for a text starting with 620. This line then checks the exact
        // formatting.
        assertEquals("620 USD", total.getText().toString());

        ViewPager pager = fragment.requireView().findViewById(R.id.pager_wallets);
        // Two pages: the wallets list at position 0 and the activity list at position 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(MainWalletFragment.getPagerAdapter(fragment).getFragment(0) instanceof WalletsFragment);
        // Switching to page 1 and idling the looper lets the adapter create and attach that page
        // before it is read.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainWalletFragment.getPagerAdapter(fragment).getFragment(1) instanceof ActivityFragment);
    }

    @Test
    public void pullingTheWalletListSyncsIt() throws Exception {
        LocalServer server = LocalServer.start();
        BnbWallet wallet = bnbWallet(server, 100_000_000L);
        // Made before the activity starts. The await below polls it as a BooleanSupplier, together
        // with the refresh layout being enabled.
        StartupSyncs syncs = new StartupSyncs();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.text_total_balance);
        RecyclerRefreshLayout pull = activity.findViewById(R.id.layout_refresh);
        // the screen's two syncs as it opens (before and after its config fetch) over
        await(() -> syncs.getAsBoolean() && pull.isEnabled());
        // 1 BNB at the server's 310 USD.
        assertEquals("310 USD", total.getText().toString());
        // those syncs sent the push token and the ETH wallets' addresses (none here) to the back end
        assertEquals(App.getAppComponent().generalGatewayProvider.get().getPushToken(), server.walletPushTokens.get("user"));
        // The ETH address list is sent as an empty JSON array, because only a BNB wallet exists
        // here.
        assertEquals("[]", server.walletEthAddresses.get("user").toString());

        // a payment to the wallet at the server; the list pulled down brings it (a wallet synced in the last ten seconds
        // is not synced again)
        server.bnbBalances.put(wallet.address, 300_000_000L);
        // Waits on the real clock, not the looper's, until the ten-second window after the last
        // sync has passed. A pull made sooner would keep the old balance.
        Thread.sleep(10_000);
        // A down event at y=10 and an up event at y=1000 make a 990-pixel drag, which the layout
        // handles as a pull down that starts a refresh.
        pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
        // 3 BNB at 310 USD is 930 USD, so the total changes only after the pull has synced the new
        // balance.
        await(() -> total.getText().toString().equals("930 USD"));
        assertEquals("930 USD", total.getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddWalletsFragment"));
    }

    /**
     * Each try moves the main looper's clock 100 ms forward, running the tasks due by then, and
     * sleeps 50 ms for background threads. After 200 tries (about 20 seconds of looper time and 10
     * of real time) it returns without failing.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
