package com.dordeza.android.presentation.screens.main.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.bnb.send.WalletSyncService;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.wallet.WalletDetailsActivity;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tapping a stored transaction in a wallet's history opens its details: amount, addresses and hash. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tappingAStoredTransactionShowsItsDetails() throws Exception {
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        BnbWallet wallet = new BnbWalletCreator(component.bnbGateway.get(), component.keyChain.get(), component.sendConfigUseCase.get())
                .createWallet(false).blockingGet();
        JsonObject transfer = new JsonObject();
        transfer.addProperty("txHash", "D5E6");
        transfer.addProperty("fromAddr", "bnb1payer");
        transfer.addProperty("toAddr", wallet.address);
        transfer.addProperty("value", "1.25");
        transfer.addProperty("txAsset", "BNB");
        transfer.addProperty("txType", "TRANSFER");
        transfer.addProperty("txFee", "0.000375");
        transfer.addProperty("memo", "");
        transfer.addProperty("time", System.currentTimeMillis() / 1000 - 60);
        server.bnbTransfers.add(transfer);
        new WalletSyncService(component.bnbGateway.get(), component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(wallet).blockingGet();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showWalletView(wallet);
        WalletDetailsActivity walletScreen = Robolectric.buildActivity(WalletDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View[] item = new View[1];
        await(() -> {
            RecyclerView list = walletScreen.findViewById(R.id.list_activity);
            if (list == null) return false;
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            View amount = list.findViewById(R.id.text_balance);
            item[0] = amount == null ? null : list.findContainingItemView(amount);
            return item[0] != null;
        });
        item[0].performClick();
        Intent details = shadowOf(walletScreen).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), details.getComponent().getClassName());

        TransactionDetailsActivity screen = Robolectric.buildActivity(TransactionDetailsActivity.class, details).setup().get();
        TextView hash = screen.findViewById(R.id.tvHash);
        await(() -> "D5E6".equals(hash.getText().toString()));
        assertEquals("D5E6", hash.getText().toString());
        assertEquals("bnb1payer", ((TextView) screen.findViewById(R.id.tvFromAdr)).getText().toString());
        assertEquals(wallet.address, ((TextView) screen.findViewById(R.id.tvToAdr)).getText().toString());
        String amount = ((TextView) screen.findViewById(R.id.text_value)).getText().toString();
        assertTrue(amount, amount.contains("1.25") && amount.contains("BNB"));
    }
}
