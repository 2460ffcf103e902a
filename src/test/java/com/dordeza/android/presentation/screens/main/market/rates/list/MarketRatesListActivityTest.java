package com.dordeza.android.presentation.screens.main.market.rates.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rates list (the market tab's "see all"): its first page lists the server's rates, and a search filters them. */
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
    public void allRatesPageListsTheServersRatesAndSearchFiltersThem() throws Exception {
        MarketRatesListActivity activity = Robolectric.buildActivity(MarketRatesListActivity.class).setup().get();
        await(() -> names(activity).size() >= 20);
        List<String> names = names(activity);
        // the first page (20) in the server's rank order
        assertEquals(20, names.size());
        assertEquals("Bitcoin BTC", names.get(0));
        assertEquals("Ethereum ETH", names.get(1));

        // the toolbar's query goes to every page; the all-rates page asks the server for it
        activity.presenter.searchSubject.onNext("Do");
        await(() -> names(activity).size() == 2);
        assertEquals(List.of("Dogecoin DOGE", "Polkadot DOT"), names(activity));
        assertTrue(activity.findViewById(R.id.text_empty_search_message).getVisibility() != View.VISIBLE);
    }
}
