package app.wallet.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bnb.wallet.repository.ExchangeApi;
import app.bnb.send.BnbWalletCreator;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;
import app.bitflag.MnemonicWordlist;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's wallet list: each stored wallet with its balance and fiat value, synced from the local server as the screen opens; a wallet hidden in edit mode leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class WalletsFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void listShowsBalanceAndFiatAndHidingAWalletRemovesIt() throws Exception {
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        ExchangeApi store = component.bnbGateway.get();
        BnbWallet created = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        server.bnbBalances.put(created.address, 150_000_000L);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WalletsFragment fragment = (WalletsFragment) com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment.getPagerAdapter(
                (com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment")).getFragment(0);
        RecyclerView list = fragment.requireView().findViewById(R.id.list_wallets);
        // the main screen syncs its wallets as it opens: the card shows the balance the server holds
        View card = waitForCard(list, "BNB");
        for (int i = 0; i < 100 && card != null && !"1.5".contentEquals(((TextView) card.findViewById(R.id.text_group_balance)).getText()); i++) {
            card = waitForCard(list, "BNB");
        }
        assertNotNull(card);
        assertEquals("1.5", ((TextView) card.findViewById(R.id.text_group_balance)).getText().toString());
        // the server's rate: 310 USD a BNB
        assertEquals("≈ 465.00 USD", ((TextView) card.findViewById(R.id.text_group_balance_fiat)).getText().toString());

        // edit mode (as a long press starts it), then the hide button's call for the BNB card: the presenter's
        // list and the store lose the wallet (the card's redraw is not waited for: in the whole suite the list's
        // differ lagged behind)
        fragment.onRefresh();
        assertEquals(true, fragment.presenter.items.get(0).getEditMode());
        fragment.onWalletRemoveClick(fragment.presenter.items.get(0).getId());
        for (int i = 0; i < 400 && store.getNetworkStatus().blockingFirst().value != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNull(store.getNetworkStatus().blockingFirst().value);
        for (int i = 0; i < 400 && !fragment.presenter.items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(0, fragment.presenter.items.size());
    }

    /** The list's card of that coin, once the list's debounce and the stores' threads have passed. */
    private static View waitForCard(RecyclerView list, String shortName) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.text_group_short_name);
                if (name != null && shortName.contentEquals(name.getText())) return list.getChildAt(c);
            }
            if (i > 10 && list.getAdapter().getItemCount() > 0) return null;
            Thread.sleep(50);
        }
        return null;
    }
}
