package com.dordeza.android.presentation.screens.main.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

import com.dordeza.android.App;
import com.dordeza.android.R;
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

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void showsTotalBalanceOverWalletAndActivityPages() throws Exception {
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        ExchangeApi store = component.bnbGateway.get();
        BnbWallet created = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        server.bnbBalances.put(created.address, 200_000_000L);
        new WalletSyncService(store, component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(created).blockingGet();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainWalletFragment fragment = (MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment");
        TextView total = activity.findViewById(R.id.text_total_balance);
        // 2 BNB at the server's 310 USD
        await(() -> total.getText().toString().startsWith("620"));
        assertEquals("620 USD", total.getText().toString());

        ViewPager pager = fragment.requireView().findViewById(R.id.pager_wallets);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(MainWalletFragment.getPagerAdapter(fragment).getFragment(0) instanceof WalletsFragment);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainWalletFragment.getPagerAdapter(fragment).getFragment(1) instanceof ActivityFragment);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
