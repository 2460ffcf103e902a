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

import app.di.AppComponent;
import app.wallet.model2.FiatCurrency;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.settings.general.GeneralSettingsActivity;

import java.math.BigDecimal;
import java.util.Arrays;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** General settings' currency row opens the currency list from the price store; a search narrows it, and the
 *  currency chosen is stored as the selected one, which general settings then show. */
@RunWith(RobolectricTestRunner.class)
public class FiatCurrenciesActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void theCurrencyChosenIsKept() throws Exception {
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("user@wallet", "secret").blockingAwait();
        component.priceGatewayProvider.get().saveBalances(Arrays.asList(
                new FiatCurrency("US Dollar", "usd", BigDecimal.ONE, true),
                new FiatCurrency("Euro", "eur", new BigDecimal("0.9"), false))).blockingAwait();

        GeneralSettingsActivity settings = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        // the rows take one click a second
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        settings.findViewById(R.id.layout_wallet_currency).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivityForResult().intent;
        FiatCurrenciesActivity currencies = Robolectric.buildActivity(FiatCurrenciesActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = currencies.findViewById(R.id.list_fiat_currencies);
        // the price store's list comes on Room's own threads: wait for it
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) currencies.findViewById(R.id.edit_search_currencies)).setText("eu");
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView euro = list.getChildAt(0).findViewById(R.id.text_currency_name);
        assertEquals("Euro EUR", euro.getText().toString());

        list.getChildAt(0).performClick();
        // the store's queries run on Room's own threads: wait for the save, then for the screen to close
        for (int i = 0; i < 50 && !currencies.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(currencies.isFinishing());
        assertEquals("eur", component.priceGatewayProvider.get().observeSelectedBalance().blockingFirst().shortName);
    }
}
