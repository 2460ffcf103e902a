/*
 * Hosts the currency list in a bare activity and checks that searching narrows it and that tapping
 * a row hands back that row's limits. The two currencies and the wallet name go in as fragment
 * arguments, and the selection callback is attached before the fragment is added. After the add,
 * typing "eur" leaves one row. Tapping that row must write the EUR limits into the shared one-slot
 * array and set the host's closed flag.
 */
package app.buy.currencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import app.buy.model.Currency2;
import app.buy.model2.BuyLimits;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The buy screen's fiat currency list: the search filters it, and a chosen currency hands its limits on and closes the list. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeWalletsFragmentTest {

    /** The buy screen that opens the list hears when it closes. */
    public static class Host extends FragmentActivity implements ExchangeWalletsFragment.CloseListener {
        /**
         * Starts false and is set only by onClose, so a true value at the end proves that the
         * fragment asked its host to close.
         */
        boolean closed;

        @Override
        public void onClose() {
            closed = true;
        }
    }

    @BeforeClass
    public static void setUp() throws Exception {
        // Runs once for the whole class, before any activity is built, so the key store provider
        // and LocalServer are already up when the screen starts.
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void searchFiltersAndTheChosenCurrencyIsHandedOn() {
        ActivityController<Host> screen = Robolectric.buildActivity(Host.class);
        // The theme is set before setup() runs onCreate, so the fragment's layouts inflate against
        // the buy screen's theme attributes.
        screen.get().setTheme(R.style.BuySellMaterialTheme);
        Host host = screen.setup().get();
        ArrayList<Currency2> currencies = new ArrayList<>();
        // The two currency codes differ, so the search text "eur" matches only the second entry
        // and the count drops from 2 to 1.
        currencies.add(new Currency2(new BuyLimits(new BigDecimal("50"), new BigDecimal("20000"), new BigDecimal("20000"), new BigDecimal("50000"), "USD"), true, "US Dollar", BigDecimal.ONE));
        currencies.add(new Currency2(new BuyLimits(new BigDecimal("45"), new BigDecimal("18000"), new BigDecimal("18000"), new BigDecimal("45000"), "EUR"), false, "Euro", BigDecimal.ONE));
        ExchangeWalletsFragment fragment = new ExchangeWalletsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("currencies", currencies);
        arguments.putString("wallet", "Bitcoin");
        // The arguments must be in place before the transaction commits, because the fragment
        // reads them once it is created and attached.
        fragment.setArguments(arguments);
        // A one-element array lets the lambda store its result, since a captured local must be
        // effectively final.
        BuyLimits[] chosen = new BuyLimits[1];
        fragment.currencySelectedCallback = limits -> {
            chosen[0] = limits;
            // The callback is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        };
        // commitNow runs the transaction synchronously, so requireView() on the next line already
        // has a view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.list_wallets);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) fragment.requireView().findViewById(R.id.edit_search_wallets)).setText("eur");
        // Idling the main looper runs whatever the text change queued there before the count is
        // read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Robolectric does not lay out this list by itself, so without measure and layout no view
        // holder exists and the lookup below returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("EUR", chosen[0].currency);
        assertTrue(host.closed);
    }
}
