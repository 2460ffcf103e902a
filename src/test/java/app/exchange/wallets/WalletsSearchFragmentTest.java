/*
 * Adds WalletsSearchFragment to a host activity with three wallets and types queries into its
 * search field. It checks that the list keeps wallets whose name or code holds the query
 * regardless of case, and that the no-result label shows only when nothing matches. It also checks
 * that the close button empties the query and brings back all three wallets.
 */
package app.exchange.wallets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import app.wallet.model.Wallet;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet search keeps the wallets whose code or name holds the query, and says when none does. */
@RunWith(RobolectricTestRunner.class)
public class WalletsSearchFragmentTest {

    /** The screen that opens the search (the withdraw amount screen) is a SearchHostListener. */
    public static class Host extends FragmentActivity implements WalletsSearchFragment.SearchHostListener {
    }

    @BeforeClass
    public static void setUp() {
        // Runs once, before any test of the class builds an activity.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void searchFiltersTheWallets() {
        // Built from Host, which implements the fragment's SearchHostListener interface.
        FragmentActivity host = Robolectric.buildActivity(Host.class).setup().get();
        ArrayList<Wallet> wallets = new ArrayList<>();
        wallets.add(new Wallet("Bitcoin", "BTC", false, true, null, BigDecimal.ONE, null));
        wallets.add(new Wallet("Bitcoin Cash", "BCH", false, true, null, BigDecimal.ONE, null));
        wallets.add(new Wallet("Ethereum", "ETH", false, true, null, BigDecimal.ONE, null));
        WalletsSearchFragment fragment = new WalletsSearchFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("wallets", wallets);
        fragment.setArguments(arguments);
        // commitNow attaches the fragment synchronously, and idle lets its posted view work run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        EditText search = fragment.getView().findViewById(R.id.edit_search_wallets);
        RecyclerView list = fragment.getView().findViewById(R.id.list_wallets);
        // The counts are read straight after setText, so the filter here updates the adapter
        // without looper idling.
        search.setText("bitc");
        // "bitc" matches Bitcoin and Bitcoin Cash by name but not Ethereum, giving 2.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, fragment.getView().findViewById(R.id.text_no_search_result).getVisibility());
        search.setText("eth");
        // "eth" matches only Ethereum, by both name and code.
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("doge");
        // "doge" matches none of the three, so the no-result label turns visible.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.text_no_search_result).getVisibility());

        // One second of looper time passes before close is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.getView().findViewById(R.id.button_search_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", search.getText().toString());
        // The empty query brings back all three wallets.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
