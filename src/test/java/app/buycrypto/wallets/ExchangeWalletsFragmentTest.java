/*
 * Sets up a profile and credential from a fixed mnemonic, creates an ETH wallet, and opens
 * MainActivity's wallet picker with two items. The first item is the added ETH wallet and the
 * second is a BTC asset that has no wallet yet. The test searches "btc", taps the single remaining
 * row, and waits until the callback receives a BtcWallet and the picker fragment tagged
 * "WalletsPicker" is gone. The test owns no shared state beyond the one-slot array the callback
 * fills.
 */
package app.buycrypto.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bitflag.MnemonicWordlist;
import app.buy.model.ListItem;
import app.di.AppComponent;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The buy form's wallet list, opened on the main screen: it lists the wallets, searches them, and hands back the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeWalletsFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        localserver.LocalServer.start();
    }

    @Test
    public void pickerListsSearchesAndReturnsTheChosenWallet() throws Exception {
        // A fixed phrase gives the same seed, and so the same derived wallets, on every run.
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // The profile has to exist before its credential is saved, so andThen chains the two and
        // blockingAwait holds the test until both finish.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        // blockingGet returns the created coin, which becomes the added ETH item in the list.
        Coin eth = component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        // One added and one not-added item: the search narrows two rows to one, and the tap then
        // takes the path that must first make a wallet.
        List<ListItem> items = Arrays.asList(
                new ListItem.WalletItem.AddedWallet(eth, new Asset("Ethereum", "ETH", 18, "", CoinType.ETH, AccountType.WALLET), true),
                new ListItem.WalletItem.NotAddedWallet(new Asset("Bitcoin", "BTC", 8, "", CoinType.BTC, AccountType.WALLET), "Bitcoin", 0, false));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Coin[] chosen = new Coin[1];
        activity.showCurrencies(items, coin -> {
            chosen[0] = coin;
            return kotlin.Unit.INSTANCE;
        });
        // Runs the queued fragment transaction so that the picker can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment picker = activity.getSupportFragmentManager().findFragmentByTag("WalletsPicker");
        RecyclerView list = picker.requireView().findViewById(R.id.list_wallets);
        await(() -> list.getAdapter().getItemCount() == 2);

        ((EditText) picker.requireView().findViewById(R.id.edit_search_wallets)).setText("btc");
        await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);

        // a coin that has no wallet yet: the wallet is made, then handed back, and the list closes
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Making the wallet finishes asynchronously, so the test polls until the callback has
        // filled the slot.
        await(() -> chosen[0] != null);
        assertTrue(chosen[0] instanceof BtcWallet);
        assertEquals("BTC", chosen[0].getShortName());
        // The picker is removed only after the callback runs, so this also has to be polled.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("WalletsPicker") == null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WalletsPicker"));
    }

    /**
     * Checks the condition before each round and stops at the first true value; otherwise it idles
     * the main looper and sleeps 100 ms, up to 200 rounds (about 20 seconds). The sleep gives
     * background threads time to finish, and the final assert fails the test if the condition
     * never held.
     */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
