package com.dordeza.android.presentation.screens.settings.currencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import androidx.recyclerview.widget.RecyclerView;


import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.StartupSyncs;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragmentTest;
import com.dordeza.android.presentation.screens.settings.general.GeneralSettingsActivity;

import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** General settings' currency row opens the currency list that the main screen's start loaded from the local server;
 *  a search narrows it, and the currency chosen prices the wallet list. */
@RunWith(RobolectricTestRunner.class)
public class FiatCurrenciesActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void theServersCurrenciesAreOfferedAndTheOneChosenPricesTheWallets() throws Exception {
        LocalServer server = LocalServer.start();
        MainWalletFragmentTest.bnbWallet(server, 200_000_000L);
        // the main screen's start loads the currencies once the server answers with the configuration the app sent
        await(() -> server.walletConfigs.containsKey("user"));
        assertTrue(server.walletConfigs.containsKey("user"));
        StartupSyncs syncs = new StartupSyncs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView total = main.findViewById(R.id.text_total_balance);
        // the start over: its config fetch and stages, and the sync after them
        await(syncs);
        assertEquals("620 USD", total.getText().toString());

        GeneralSettingsActivity settings = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        // the rows take one click a second
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        settings.findViewById(R.id.layout_wallet_currency).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivityForResult().intent;
        FiatCurrenciesActivity currencies = Robolectric.buildActivity(FiatCurrenciesActivity.class, opened).setup().get();
        RecyclerView list = currencies.findViewById(R.id.list_fiat_currencies);
        await(() -> list.getAdapter().getItemCount() == server.fiatRates.size());
        assertEquals(server.fiatRates.size(), list.getAdapter().getItemCount());
        ((EditText) currencies.findViewById(R.id.edit_search_currencies)).setText("eu");
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.text_currency_name)).getText().toString().endsWith("EUR"));

        // EUR chosen: the screen closes and the wallet list's total is in euros (620 USD at the server's 0.92)
        list.getChildAt(0).performClick();
        await(() -> currencies.isFinishing() && total.getText().toString().endsWith("EUR"));
        assertTrue(currencies.isFinishing());
        assertEquals("570.4 EUR", total.getText().toString());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
