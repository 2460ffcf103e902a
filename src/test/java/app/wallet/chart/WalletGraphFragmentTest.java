package app.wallet.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dordeza.android.R;
import com.github.mikephil.charting.charts.LineChart;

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
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void showsTheMonthOfPricesThenThePeriodPicked() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WalletGraphFragment fragment = WalletGraphFragment.newInstance("BTC", 1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 200 && fragment.presenterWallet.fiatCurrency == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ChartPresenter.ChartData data = fragment.presenterWallet.chartData;
        assertEquals("USD", data.oneMonth.get(0).fiatName);
        LineChart chart = fragment.requireView().findViewById(R.id.linechart);
        assertEquals((float) data.oneMonth.get(0).timestamp, chart.getData().getDataSets().get(0).getEntries().get(0).getX(), 0f);

        // the day button redraws the chart with the day's prices, which start later than the month's
        fragment.requireView().findViewById(R.id.text_one_day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(data.oneDay.get(0).timestamp > data.oneMonth.get(0).timestamp);
        assertEquals(data.oneDay.size(), chart.getData().getDataSets().get(0).getEntries().size());
        assertEquals((float) data.oneDay.get(0).timestamp, chart.getData().getDataSets().get(0).getEntries().get(0).getX(), 0f);
    }
}
