package app.currency.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidkeystore.AndroidKeyStoreProvider;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.wallet.model.Currency2;
import app.wallet.sell2.SellCurrencies;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The currency search: typing filters the currencies by name, and a tapped one reaches the host as its choice, then the search closes. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeWalletsFragmentTest {

    /** A host as the sell screen is: it takes the chosen currency and the search's closing. */
    public static class Host extends FragmentActivity implements ExchangeWalletsFragment.ExchangeWalletsListener {
        SellCurrencies.FiatCurrency chosen;
        boolean closed;

        @Override
        public void onCurrencySelected(SellCurrencies.FiatCurrency currency) {
            chosen = currency;
        }

        @Override
        public void onSearchClosed() {
            closed = true;
        }
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void searchFiltersAndATappedCurrencyIsChosen() throws InterruptedException {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ExchangeWalletsFragment fragment = new ExchangeWalletsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("currencies", new ArrayList<>(Arrays.asList(new Currency2("BTC", "Bitcoin", false, new BigDecimal("30000")),
                new Currency2("ETH", "Ethereum", false, new BigDecimal("2000")), new Currency2("XDC", "XDC Network", false, new BigDecimal("0.05")))));
        arguments.putString("wallet", "Main");
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fragment.adapter.getItemCount());

        ((EditText) fragment.findCachedView(R.id.edit_search_wallets)).setText("ether");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.adapter.getItemCount());

        RecyclerView list = (RecyclerView) fragment.findCachedView(R.id.list_wallets);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        // the choice is handed on after a short timer
        for (int i = 0; i < 400 && host.chosen == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ETH", host.chosen.shortName);
        assertTrue(host.closed);
    }
}
