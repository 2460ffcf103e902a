package app.market.blocks.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The market tab on the main screen: the server's blocks, and its top five rates in the rates block. */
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
        MarketFragment fragment = new MarketFragment();
        fragment.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container_main, fragment, "MarketFragment").commit();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.requireView().findViewById(R.id.list_market);

        for (int i = 0; i < 400 && (list.getAdapter().getItemCount() < 3 || fragment.presenter.loadingState != MarketBlocksPresenter.ViewState.LoadingState.IDLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // a pull on the list syncs the rates block's top five and watchlist
        new RefreshListener(fragment).onRefresh();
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
        // the title, then the server's blocks that the market knows: rates and news, then nothing else
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(5, names.size());
        assertEquals("Bitcoin BTC", names.get(0));
    }
}
