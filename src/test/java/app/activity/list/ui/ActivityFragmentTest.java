package app.activity.list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.bnb.send.WalletSyncService;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main wallet screen's activity page lists the stored wallets' transactions; a search that none matches shows its message. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void listsTheWalletsTransactionsAndSearchesThem() throws Exception {
        LocalServer server = LocalServer.start();
        server.bnbTransfers.clear();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        BnbWallet wallet = new BnbWalletCreator(component.bnbGateway.get(), component.keyChain.get(), component.sendConfigUseCase.get())
                .createWallet(false).blockingGet();
        JsonObject transfer = new JsonObject();
        transfer.addProperty("txHash", "E5F6");
        transfer.addProperty("fromAddr", "bnb1sender");
        transfer.addProperty("toAddr", wallet.address);
        transfer.addProperty("value", "0.25");
        transfer.addProperty("txAsset", "BNB");
        transfer.addProperty("txType", "TRANSFER");
        transfer.addProperty("txFee", "0.000375");
        transfer.addProperty("memo", "");
        transfer.addProperty("time", System.currentTimeMillis() / 1000 - 60);
        server.bnbTransfers.add(transfer);
        new WalletSyncService(component.bnbGateway.get(), component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(wallet).blockingGet();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainWalletFragment home = (MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment");
        ((ViewPager) home.requireView().findViewById(R.id.pager_wallets)).setCurrentItem(1);
        ActivityFragment page = (ActivityFragment) MainWalletFragment.getPagerAdapter(home).getFragment(1);
        RecyclerView list = page.requireView().findViewById(R.id.list_activity);
        TextView[] amount = new TextView[1];
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            amount[0] = list.findViewById(R.id.text_balance);
            return amount[0] != null;
        });
        assertNotNull(amount[0]);
        assertTrue(amount[0].getText().toString(), amount[0].getText().toString().contains("0.25"));

        ((EditText) page.requireView().findViewById(R.id.edit_search)).setText("no such entry");
        View noResult = page.requireView().findViewById(R.id.fragmentTokensListNoResult);
        await(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noResult.getVisibility());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
