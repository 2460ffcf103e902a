/*
 * Checks the rows that the home-screen widget's list factory builds, reading each row by applying
 * its RemoteViews to a plain parent. One test compares the rows before and after wallets exist,
 * including the order after each store's sorting update. Another gives a widget a 320 dp minimum
 * width and checks its first row shows a chart bitmap and the cached hourly BTC prices. A third
 * compares Robolectric's records of the chart drawing for shuffled and single-price inputs. Static
 * width and cache fields of the factory are reset after the wide-widget test.
 */
package com.dordeza.android.presentation.widgets.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.di.AppComponent;
import app.ton.transfer.WalletLoader;
import app.wallet.model.chart.HistoricalFiatPrice;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The widget's list: Bitcoin and Ethereum at the server's rates while no wallet exists, then the stored wallets in their list order; a wide widget's rows chart each coin's last day of prices. */
@RunWith(RobolectricTestRunner.class)
public class WalletsViewServiceTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void listsRatesWithoutWalletsThenTheWalletsInTheirOrder() {
        Context context = RuntimeEnvironment.getApplication();
        // The factory is built straight from the context, with no widget or service around it.
        WalletsViewService.WalletsViewFactory rows = new WalletsViewService.WalletsViewFactory(context);
        // Rows are read only after onDataSetChanged has loaded the data.
        rows.onDataSetChanged();
        assertEquals(2, rows.getCount());
        assertEquals("Bitcoin", text(rows, 0, R.id.text_wallet_name));
        // The first row's balance is the Bitcoin rate as the local server serves it.
        assertEquals("43000 USD", text(rows, 0, R.id.text_balance));
        assertEquals("Ethereum", text(rows, 1, R.id.text_wallet_name));

        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        new BnbWalletCreator(component.bnbGateway.get(), component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        // One BNB and one TON wallet, which makes the two rows checked below.
        new WalletLoader(component.keyChain.get(), component.tonGateway.get()).fetchWallet(false).blockingGet();
        // the order the wallet list keeps after a drag: each store's sorting update
        component.bnbGateway.get().cancelTransaction(1).andThen(component.tonGateway.get().cancelStake(2)).blockingAwait();
        rows.onDataSetChanged();
        // The order after the first sorting update, taken as the baseline.
        List<String> names = names(rows);
        component.bnbGateway.get().cancelTransaction(3).blockingAwait();
        rows.onDataSetChanged();
        // The second update must swap the two rows, so the expectation is the baseline reversed.
        Collections.reverse(names);
        assertEquals(2, names.size());
        assertEquals(names, names(rows));
    }

    @Test
    public void aWideWidgetsRowsChartTheCoinsLastDayOfPrices() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int id = widgets.createWidget(WalletsWidget.class, R.layout.widget_wallets);
        Bundle options = new Bundle();
        // The minimum width is set before onUpdate, so the factory sees a wide widget when it
        // builds rows.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 320);
        manager.updateAppWidgetOptions(id, options);
        try {
            widgets.getAppWidgetProviderFor(id).onUpdate(app, manager, new int[]{id});
            Intent adapter = new Intent(app, WalletsViewService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            // The factory comes from the service, as the widget's adapter intent with the widget
            // id would request it.
            RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(WalletsViewService.class, adapter).create().get().onGetViewFactory(adapter);
            rows.onDataSetChanged();
            View row = rows.getViewAt(0).apply(app, new FrameLayout(app));

            assertEquals(View.VISIBLE, row.findViewById(R.id.image_chart).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.image_rate).getVisibility());
            // The chart bitmap on a 320 dp widget is 110 pixels wide.
            assertEquals(110, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.image_chart)).getDrawable()).getBitmap().getWidth());
            // the hourly prices of the last day, from the local server
            List<HistoricalFiatPrice> prices = WalletsViewService.WalletsViewFactory.chartCache.get("BTC");
            assertTrue(prices.size() > 1);
            // The oldest price lies within the last 25 hours, that is now minus 86,400 seconds
            // minus one more hour.
            assertTrue(prices.get(0).timestamp >= System.currentTimeMillis() / 1000 - 86400 - 3600);
        } finally {
            // These static fields outlive the test, so they are reset even when an assertion
            // fails.
            WalletsViewService.WalletsViewFactory.widgetWidthDp = 0;
            WalletsViewService.WalletsViewFactory.chartCache.clear();
        }
    }

    @Test
    public void theChartDrawsThePricesInTimeOrderAndALonePriceAsALine() {
        WalletsViewService.WalletsViewFactory rows = new WalletsViewService.WalletsViewFactory(RuntimeEnvironment.getApplication());
        HistoricalFiatPrice first = new HistoricalFiatPrice("Bitcoin", new java.math.BigDecimal("100"), "USD", 1000);
        HistoricalFiatPrice second = new HistoricalFiatPrice("Bitcoin", new java.math.BigDecimal("110"), "USD", 2000);
        HistoricalFiatPrice third = new HistoricalFiatPrice("Bitcoin", new java.math.BigDecimal("105"), "USD", 3000);
        // Three prices at 1000, 2000 and 3000 seconds, drawn 330 by 96 in opaque green; the record
        // must contain a path.
        String inOrder = drawing(rows.renderChart(Arrays.asList(first, second, third), 330, 96, 0xFF00FF00));
        assertTrue(inOrder, inOrder.contains("Path"));
        // The same prices in shuffled order draw the same thing, so the chart orders prices by
        // time before drawing.
        assertEquals(inOrder, drawing(rows.renderChart(Arrays.asList(third, first, second), 330, 96, 0xFF00FF00)));
        // A lone price draws exactly what two equal prices do: a flat line.
        assertEquals(drawing(rows.renderChart(Arrays.asList(first, first), 330, 96, 0xFF00FF00)),
                drawing(rows.renderChart(new ArrayList<>(List.of(first)), 330, 96, 0xFF00FF00)));
    }

    /** What was drawn on the bitmap (Robolectric's record of the canvas calls). */
    private static String drawing(android.graphics.Bitmap bitmap) {
        return shadowOf(bitmap).getDescription();
    }

    /**
     * Collects the name of every row, in the factory's order.
     */
    private static List<String> names(WalletsViewService.WalletsViewFactory rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) names.add(text(rows, i, R.id.text_wallet_name));
        return names;
    }

    private static String text(WalletsViewService.WalletsViewFactory rows, int position, int id) {
        Context context = RuntimeEnvironment.getApplication();
        // Applying the row's RemoteViews to a fresh FrameLayout inflates a real view that can be
        // searched by id.
        View row = rows.getViewAt(position).apply(context, new FrameLayout(context));
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
