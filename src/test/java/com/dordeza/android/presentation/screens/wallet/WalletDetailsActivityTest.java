/*
 * Checks the wallet details screen that a BNB wallet's card opens from the main screen. It clears
 * the local server's BNB transfers and adds one transfer of 0.75 BNB to a wallet derived from a
 * fixed phrase. The main screen syncs it, and the captured intent opens WalletDetailsActivity. The
 * test polls the history list until a row's balance text appears, then switches to the price tab
 * and polls until the chart fragment's presenter has loaded. It then compares the presenter's
 * month of prices with the line chart's entries. At the end it tears the screen down and removes
 * its transfer from the server.
 */
package com.dordeza.android.presentation.screens.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.di.AppComponent;
import app.wallet.chart.WalletGraphFragment;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.Arrays;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A wallet's card on the main screen opens its details: the history page lists the wallet's stored transaction, the price page its coin's chart. */
@RunWith(RobolectricTestRunner.class)
public class WalletDetailsActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void historyShowsTheStoredTransactionAndChartTheCoinsPrices() throws Exception {
        LocalServer server = LocalServer.start();
        // Clearing first leaves the added transfer as the only one the sync can return.
        server.bnbTransfers.clear();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        BnbWallet wallet = new BnbWalletCreator(component.bnbGateway.get(), component.keyChain.get(), component.sendConfigUseCase.get())
                .createWallet(false).blockingGet();
        JsonObject transfer = new JsonObject();
        transfer.addProperty("txHash", "C3D4");
        transfer.addProperty("fromAddr", "bnb1sender");
        transfer.addProperty("toAddr", wallet.address);
        transfer.addProperty("value", "0.75");
        transfer.addProperty("txAsset", "BNB");
        transfer.addProperty("txType", "TRANSFER");
        transfer.addProperty("txFee", "0.000375");
        transfer.addProperty("memo", "");
        // Seconds since the epoch, one minute in the past.
        transfer.addProperty("time", System.currentTimeMillis() / 1000 - 60);
        server.bnbTransfers.add(transfer);

        // the main screen syncs its wallets as it opens: the wallet's transfer comes from the local server
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showWalletView(wallet);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        org.robolectric.android.controller.ActivityController<WalletDetailsActivity> controller = Robolectric.buildActivity(WalletDetailsActivity.class, details).setup();
        WalletDetailsActivity screen = controller.get();
        TextView amount = null;
        // Up to 200 passes of 100 ms, about 20 seconds; each pass runs main-thread work, then
        // measures and lays out the list so its rows are bound before a row's balance is looked
        // up.
        for (int i = 0; i < 200 && amount == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = screen.findViewById(R.id.list_activity);
            if (list != null) {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                amount = list.findViewById(R.id.text_balance);
            }
        }
        // The assertion message is the row's text, so a failure shows what was displayed instead
        // of 0.75.
        assertTrue(amount.getText().toString(), amount.getText().toString().contains("0.75"));

        // the price tab: the wallet's coin's month of prices from the local server, drawn
        ((TabLayout) screen.findViewById(R.id.tabs_wallet_details)).getTabAt(1).select();
        WalletGraphFragment graph = null;
        // A non-null fiat currency on the presenter is the sign that its price data has loaded,
        // not just that the fragment exists.
        for (int i = 0; i < 200 && (graph == null || graph.presenterWallet == null || graph.presenterWallet.fiatCurrency == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // The fragment list is scanned again on each pass, since the price page may be added
            // after the tab is selected.
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                if (page instanceof WalletGraphFragment) graph = (WalletGraphFragment) page;
            }
        }
        assertEquals("BNB", graph.presenterWallet.walletShortName);
        assertTrue(graph.presenterWallet.chartData.oneMonth.size() > 1);
        LineChart chart = graph.requireView().findViewById(R.id.linechart);
        // One chart entry per month price: the first data set holds as many entries as oneMonth
        // has prices.
        assertEquals(graph.presenterWallet.chartData.oneMonth.size(), chart.getData().getDataSets().get(0).getEntries().size());
        controller.pause().stop().destroy();
        // The transfer is removed after the screen is destroyed, so it does not stay in the
        // server's list after this test.
        server.bnbTransfers.remove(transfer);
    }
}
