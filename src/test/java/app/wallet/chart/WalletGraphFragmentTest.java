/*
 * Drives the chart fragment inside a Robolectric activity, with prices served by the local server.
 * Each test waits until the presenter has loaded the fiat currency, then reads the presenter's
 * chart data and compares it with the chart's entries. Period buttons are clicked and the main
 * looper idled so that the redraw happens before the assertions.
 */
package app.wallet.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dordeza.android.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import app.wallet.model.chart.HistoricalFiatPrice;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The price chart: the coin's history from the local server, in the selected fiat currency, drawn for the default month, then for the period picked. */
@RunWith(RobolectricTestRunner.class)
public class WalletGraphFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The key store provider and the server must be in place before the App builds its
        // components.
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void showsTheMonthOfPricesThenThePeriodPicked() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WalletGraphFragment fragment = WalletGraphFragment.newInstance("BTC", 1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // This polls for up to 200 × 50 ms, i.e. 10 seconds. Idling the main looper delivers
        // results posted from background work, and the loop ends as soon as the fiat currency is
        // set.
        for (int i = 0; i < 200 && fragment.presenterWallet.fiatCurrency == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ChartPresenter.ChartData data = fragment.presenterWallet.chartData;
        assertEquals("USD", data.oneMonth.get(0).fiatName);
        LineChart chart = fragment.requireView().findViewById(R.id.linechart);
        // Entry x values are offsets from the first point, so the first one is 0.
        assertEquals(0f, chart.getData().getDataSets().get(0).getEntries().get(0).getX(), 0f);

        // the day button redraws the chart with the day's prices, which start later than the month's
        fragment.requireView().findViewById(R.id.text_one_day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(data.oneDay.get(0).timestamp > data.oneMonth.get(0).timestamp);
        assertEquals(data.oneDay.size(), chart.getData().getDataSets().get(0).getEntries().size());
        // each point stands at its own second, counted from the first point
        long lastTimestamp = data.oneDay.get(data.oneDay.size() - 1).timestamp;
        // The last point's x equals the seconds between the first and last day timestamps; the
        // float x is cast to long for the comparison.
        assertEquals(lastTimestamp - data.oneDay.get(0).timestamp, (long) chart.getData().getDataSets().get(0).getEntries().get(data.oneDay.size() - 1).getX());
    }

    @Test
    public void aPointOfTheYearShowsItsDateOnly() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WalletGraphFragment fragment = WalletGraphFragment.newInstance("BTC", 1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 200 && fragment.presenterWallet.fiatCurrency == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        fragment.requireView().findViewById(R.id.text_one_year).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LineChart chart = fragment.requireView().findViewById(R.id.linechart);
        List<Entry> entries = chart.getData().getDataSets().get(0).getEntries();
        // The last entry of the year is highlighted, with the listener called so the fragment
        // fills its subtitle.
        chart.highlightValue(new Highlight(entries.get(entries.size() - 1).getX(), 0f), true);
        shadowOf(Looper.getMainLooper()).idle();
        List<HistoricalFiatPrice> year = fragment.presenterWallet.chartData.oneYear;
        // Timestamps are in seconds and are scaled to milliseconds for the formatter. The pattern
        // has day, month and year but no time, in the default locale.
        String date = new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(year.get(year.size() - 1).timestamp * 1000L);
        assertEquals(date, ((TextView) fragment.requireView().findViewById(R.id.text_highlight_subtitle)).getText().toString());
    }
}
