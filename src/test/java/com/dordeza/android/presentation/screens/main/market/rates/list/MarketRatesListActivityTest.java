package com.dordeza.android.presentation.screens.main.market.rates.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import app.market.blocks.presenter.MarketFragment;
import app.market.model2.MarketRate;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.main.market.rates.details.MarketRateDetailsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The rates list (the market tab's "see all"): it pages the server's rates sorted by rank, and a search filters them. */
@RunWith(RobolectricTestRunner.class)
public class MarketRatesListActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The names that the all-rates page shows, after a layout pass. */
    static List<String> names(MarketRatesListActivity activity) {
        List<String> names = new ArrayList<>();
        View page = activity.pagerAdapter.getCachedFragment(0).getView();
        if (page == null) return names;
        RecyclerView list = page.findViewById(R.id.list_rates);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int r = 0; r < list.getChildCount(); r++) {
            TextView name = list.getChildAt(r).findViewById(R.id.text_wallet_name);
            if (name != null && name.getText().length() > 0) names.add(name.getText().toString());
        }
        return names;
    }

    @Test
    public void allRatesPagePagesTheServersRatesByRankAndSearchFiltersThem() throws Exception {
        LocalServer server = LocalServer.start();
        // the server holds its coins out of rank order: the list's order is the rank the app asks it to sort by
        Collections.reverse(server.coins);
        try {
            List<String> ranked = new ArrayList<>();
            for (int rank = 1; rank <= server.coins.size(); rank++)
                for (JsonObject coin : server.coins)
                    if (coin.get("cmc_rank").getAsInt() == rank) ranked.add(coin.get("name").getAsString() + " " + coin.get("symbol").getAsString());

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((BottomNavigationView) main.findViewById(R.id.bottom_tabs_main)).setSelectedItemId(R.id.navigation_market);
            shadowOf(Looper.getMainLooper()).idle();
            ((MarketFragment) main.getSupportFragmentManager().findFragmentByTag("MarketFragment")).onRatesSeeAll();
            Intent intent = shadowOf(main).getNextStartedActivity();
            MarketRatesListActivity activity = Robolectric.buildActivity(MarketRatesListActivity.class, intent).setup().get();
            // the first page (20), then the next one (the rest) as the list reaches its end
            await(() -> names(activity).size() == ranked.size());
            assertEquals(ranked, names(activity));
            // a rate's row opens its details
            ((RecyclerView) activity.pagerAdapter.getCachedFragment(0).requireView().findViewById(R.id.list_rates)).getChildAt(1).performClick();
            ShadowActivity.IntentForResult[] details = new ShadowActivity.IntentForResult[1];
            // (the lock screen, which the screen asks for first, passed over)
            await(() -> {
                for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; )
                    if (MarketRateDetailsActivity.class.getName().equals(next.intent.getComponent().getClassName())) details[0] = next;
                return details[0] != null;
            });
            assertEquals("Ethereum", ((MarketRate) details[0].intent.getParcelableExtra("market_rate")).name);

            // the toolbar's query goes to every page; the all-rates page asks the server for it
            activity.presenter.searchSubject.onNext("Do");
            await(() -> names(activity).size() == 2);
            assertEquals(List.of("Dogecoin DOGE", "Polkadot DOT"), names(activity));
            assertTrue(activity.findViewById(R.id.text_empty_search_message).getVisibility() != View.VISIBLE);
        } finally {
            Collections.reverse(server.coins);
        }
    }
}
