package app.market.blocks.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The market tab on the main screen: the server's blocks, and its top five rates in the rates block from its first load. */
@RunWith(RobolectricTestRunner.class)
public class MarketFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void marketTabShowsTheServersBlocksAndTopFiveRates() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tabs_main)).setSelectedItemId(R.id.navigation_market);
        shadowOf(Looper.getMainLooper()).idle();
        MarketFragment fragment = (MarketFragment) activity.getSupportFragmentManager().findFragmentByTag("MarketFragment");
        RecyclerView list = fragment.requireView().findViewById(R.id.list_market);

        for (int i = 0; i < 400 && (list.getAdapter().getItemCount() < 3 || fragment.presenter.loadingState != MarketBlocksPresenter.ViewState.LoadingState.IDLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // the title, then the server's blocks that the market knows: rates and news, then nothing else
        assertEquals(3, list.getAdapter().getItemCount());
        // the rates block's first load brings the top five, as a pull does
        List<String> names = topFive(list);
        assertEquals(5, names.size());
        assertEquals("Bitcoin BTC", names.get(0));
        // a pull on the list syncs the rates block's top five and watchlist again
        new RefreshListener(fragment).onRefresh();
        assertEquals(names, topFive(list));
    }

    /** The names in the rates block's list, once it shows five. */
    private static List<String> topFive(RecyclerView list) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 400 && names.size() < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 6000);
            names.clear();
            RecyclerView.ViewHolder rates = list.findViewHolderForAdapterPosition(1);
            RecyclerView rows = rates == null ? null : rates.itemView.findViewById(R.id.list_rates);
            for (int r = 0; rows != null && r < rows.getChildCount(); r++) {
                TextView name = rows.getChildAt(r).findViewById(R.id.text_wallet_name);
                if (name != null && name.getText().length() > 0) names.add(name.getText().toString());
            }
            Thread.sleep(50);
        }
        return names;
    }
}
