package app.history2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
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

/** The stake screen's first page, the recent activity, lists the wallet's stored transaction with the pool. */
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
        store.findBalance(wallet.address, TonWithdrawParams.POOL_ADDRESS).flatMapCompletable(info -> store.saveBalance(info, wallet)).blockingAwait();
        // the wallet's stake of 7 TON sent to the pool, stored
        store.saveStakes(Collections.singletonList(new TonTransaction("a1b2", BigInteger.valueOf(7_000_000_000L), "EVER", "USD", java.math.BigDecimal.ZERO,
                System.currentTimeMillis(), wallet.address, TonWithdrawParams.POOL_ADDRESS, BigInteger.ZERO, java.math.BigDecimal.ZERO, 1, true, 0, "", 2, ""))).blockingAwait();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showStakeView(store.getFiatBalance().blockingFirst().value, wallet);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StakeDetailActivity.class.getName(), intent.getComponent().getClassName());
        StakeDetailActivity screen = Robolectric.buildActivity(StakeDetailActivity.class, intent).setup().get();
        TextView amount = null;
        for (int i = 0; i < 200 && amount == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = screen.findViewById(R.id.list_activity);
            if (list != null) {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                amount = list.findViewById(R.id.text_balance);
            }
        }
        assertTrue(amount.getText().toString(), amount.getText().toString().startsWith("7"));
    }
}
