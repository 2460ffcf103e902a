package com.dordeza.android.presentation.widgets.wallets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The widget's list: Bitcoin and Ethereum at the server's rates while no wallet exists, then the stored wallets. */
@RunWith(RobolectricTestRunner.class)
public class WalletsViewServiceTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void listsRatesWithoutWalletsThenTheStoredWallets() {
        Context context = RuntimeEnvironment.getApplication();
        WalletsViewService.WalletsViewFactory rows = new WalletsViewService.WalletsViewFactory(context);
        rows.onDataSetChanged();
        assertEquals(2, rows.getCount());
        assertEquals("Bitcoin", text(rows, 0, R.id.text_wallet_name));
        assertEquals("43000 USD", text(rows, 0, R.id.text_balance));
        assertEquals("Ethereum", text(rows, 1, R.id.text_wallet_name));

        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        new BnbWalletCreator(component.bnbGateway.get(), component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        rows.onDataSetChanged();
        assertEquals(Arrays.asList("Binance Coin"), names(rows));
    }

    private static List<String> names(WalletsViewService.WalletsViewFactory rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) names.add(text(rows, i, R.id.text_wallet_name));
        return names;
    }

    private static String text(WalletsViewService.WalletsViewFactory rows, int position, int id) {
        Context context = RuntimeEnvironment.getApplication();
        View row = rows.getViewAt(position).apply(context, new FrameLayout(context));
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
