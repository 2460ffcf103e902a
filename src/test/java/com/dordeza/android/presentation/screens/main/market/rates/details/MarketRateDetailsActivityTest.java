/*
 * Builds rate details screens from the intent that MainActivity.showRate starts. The rate is
 * fetched first through the app's market gateway from the local server. The first test checks the
 * name and price text, that the chart fragment sits in the chart container and draws the month's
 * points, and that the news rows match the server's ETH-tagged items. The second opens a rate the
 * server has no details for and checks that the error row's holder is attached to the screen's
 * delegate after the first failure and again after a reconnect. Lists are measured and laid out by
 * hand so their rows exist to be read.
 */
package com.dordeza.android.presentation.screens.main.market.rates.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import app.market.holder.DelegateViewHolder;
import app.market.model2.MarketRate;
import app.market.model2.SortField;
import app.wallet.chart.WalletGraphFragment;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A rate's details, opened by the main screen (the market tab's host) for a rate: its price and chart, and its news from the server. */
@RunWith(RobolectricTestRunner.class)
public class MarketRateDetailsActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Idles and sleeps 50 ms up to 400 times (about 20 s) and asserts nothing; callers check the
     * condition afterwards.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The news titles that the details list shows, after a layout pass. */
    static List<String> newsTitles(MarketRateDetailsActivity activity) {
        // Only laid-out rows are children, so the outer list is made 6000 px tall and each inner
        // news list 3000 px.
        List<String> titles = new ArrayList<>();
        RecyclerView details = activity.findViewById(R.id.list_rate_details);
        details.measure(0, 0);
        details.layout(0, 0, 1080, 6000);
        for (int r = 0; r < details.getChildCount(); r++) {
            RecyclerView news = details.getChildAt(r).findViewById(R.id.list_news);
            // Detail rows without a nested news list are skipped.
            if (news == null) continue;
            news.measure(0, 0);
            news.layout(0, 0, 1080, 3000);
            for (int n = 0; n < news.getChildCount(); n++) {
                TextView title = news.getChildAt(n).findViewById(R.id.text_news_title);
                // Only children with a title view count, so any other kind of row in the news list
                // is left out.
                if (title != null) titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void showsTheRatesPriceAndItsNews() throws Exception {
        // the rate as the rates list has it: the server's ETH, through the market gateway
        MarketRate eth = App.getAppComponent().marketGateway.get().fetchRates(0, 1, SortField.MARKET_RANK, "ETH", null).blockingGet().get(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // showRate starts the details screen; the intent is taken from the main activity's started
        // queue.
        main.showRate(eth);
        Intent intent = shadowOf(main).getNextStartedActivity();
        MarketRateDetailsActivity activity = Robolectric.buildActivity(MarketRateDetailsActivity.class, intent).setup().get();

        // The heading is the rate's name followed by its symbol.
        assertEquals("Ethereum ETH", ((TextView) activity.findViewById(R.id.text_rate_name)).getText().toString());
        String price = ((TextView) activity.findViewById(R.id.text_rate_price)).getText().toString();
        // The price carries grouping separators and ends with the selected fiat's name; the price
        // text is the failure message.
        assertTrue(price, price.startsWith("2,300") && price.endsWith(eth.selectedFiatName));
        // the rate's price chart, in the chart container: the server's prices of the rate over the month
        WalletGraphFragment chart = (WalletGraphFragment) activity.getSupportFragmentManager().findFragmentByTag("WalletChartFragment");
        // Identity comparison: the fragment's view must be placed directly in container_chart.
        assertTrue(chart.getView().getParent() == activity.findViewById(R.id.container_chart));
        LineChart line = chart.requireView().findViewById(R.id.linechart);
        // Waits until the presenter holds chart data and the line chart's first data set has as
        // many entries as the month's series.
        await(() -> chart.presenterWallet.chartData != null && line.getData() != null
                && line.getData().getDataSets().get(0).getEntries().size() == chart.presenterWallet.chartData.oneMonth.size());
        // More than one point, so the assertion covers a drawn series and not a single point.
        assertTrue(chart.presenterWallet.chartData.oneMonth.size() > 1);
        assertEquals(chart.presenterWallet.chartData.oneMonth.size(), line.getData().getDataSets().get(0).getEntries().size());
        // the server's news tagged ETH, the first three of its feed
        List<String> expected = new ArrayList<>();
        // Goes through the feed in order, keeping the first three titles whose tags array contains
        // "ETH".
        for (com.google.gson.JsonObject item : LocalServer.start().news)
            if (expected.size() < 3 && item.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive("ETH"))) expected.add(item.get("title").getAsString());
        // At least two expected titles, so the equality below also checks their order.
        assertTrue(expected.size() > 1);
        // The count is awaited before the lists are compared, because the news rows arrive after
        // the screen is built.
        await(() -> newsTitles(activity).size() == expected.size());
        assertEquals(expected, newsTitles(activity));
    }

    @Test
    public void reconnectAfterAFailedLoadBindsTheReusedRowsToTheScreen() throws Exception {
        // a rate whose details the server does not have: the load fails, and so does each reconnect
        MarketRate eth = App.getAppComponent().marketGateway.get().fetchRates(0, 1, SortField.MARKET_RANK, "ETH", null).blockingGet().get(0);
        // Copies ETH's fields under a new name and symbol that the server has no details for.
        MarketRate unknown = new MarketRate("Unlisted", "UNLISTED", eth.logoUrl, eth.totalSupply, eth.maxSupply, eth.marketRank, eth.priceUsd, eth.volume24hUsd,
                eth.change1h, eth.change24h, eth.change7d, eth.marketCapUsd, false, false, false, eth.selectedFiatRate, eth.selectedFiatName, eth.chartData);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showRate(unknown);
        MarketRateDetailsActivity activity = Robolectric.buildActivity(MarketRateDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView details = activity.findViewById(R.id.list_rate_details);
        // Two rounds: the first checks the error row after the first failed load, the second after
        // a reconnect has failed again.
        for (int attempt = 0; attempt < 2; attempt++) {
            await(() -> {
                details.measure(0, 0);
                details.layout(0, 0, 1080, 6000);
                // Lays the list out on each poll, because the holder at position 0 exists only
                // after a layout pass.
                return details.findViewHolderForAdapterPosition(0) instanceof app.market.details2.RateDetailsAdapter.ErrorHolder;
            });
            // The holder is cast to DelegateViewHolder to reach its delegate field.
            DelegateViewHolder error = (DelegateViewHolder) details.findViewHolderForAdapterPosition(0);
            // the error row, shown again by the same holder after a reconnect, is attached to the screen's delegate each time
            assertTrue("attempt " + attempt, error.delegate != null);
            // The reconnect reloads and fails again; one second of looper time lets the error row
            // come back for the next round.
            error.itemView.findViewById(R.id.button_reconnect).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }
}
