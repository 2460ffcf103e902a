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
import app.analytics.AppExtensionsKt;
import app.doge.history.GetDogeWalletUseCase;
import app.doge.history.TransactionHistoryFetcher;
import app.doge.wallet.repository.HistoryDataSource;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;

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

/** Tapping a stored transaction in a wallet's history opens its details: amount, addresses and hash, then reloads it. */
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

    /** Opens the wallet's details from the main screen and taps the first transaction of its history. */
    private static TransactionDetailsActivity openFromHistory(Coin wallet) throws InterruptedException {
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
        return Robolectric.buildActivity(TransactionDetailsActivity.class, details).setup().get();
    }

    private static AppComponent signedIn() {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        return component;
    }

    @Test
    public void tappingAStoredTransactionShowsItsDetails() throws Exception {
        LocalServer server = LocalServer.start();
        server.bnbTransfers.clear();
        AppComponent component = signedIn();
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

        TransactionDetailsActivity screen = openFromHistory(wallet);
        TextView hash = screen.findViewById(R.id.tvHash);
        await(() -> "D5E6".equals(hash.getText().toString()));
        assertEquals("D5E6", hash.getText().toString());
        assertEquals("bnb1payer", ((TextView) screen.findViewById(R.id.tvFromAdr)).getText().toString());
        assertEquals(wallet.address, ((TextView) screen.findViewById(R.id.tvToAdr)).getText().toString());
        String amount = ((TextView) screen.findViewById(R.id.text_value)).getText().toString();
        assertTrue(amount, amount.contains("1.25") && amount.contains("BNB"));
    }

    /** A received DOGE transfer is stored without its sender; the details complete it from the node's record of the transaction. */
    @Test
    public void aDogeTransferIsCompletedFromTheNode() throws Exception {
        LocalServer server = LocalServer.start();
        server.dogeChanges.clear();
        AppComponent component = signedIn();
        HistoryDataSource store = component.dogeGateway.get();
        store.getAccount(0, DogeWallet.AddressType.P2PKH).blockingGet();
        String address = AppExtensionsKt.getLegacyAddress(component.keyChain.get().getTokenDetails(DogeWallet.AddressType.P2PKH), DogeWallet.AddressType.P2PKH, 0);
        for (String[] change : new String[][]{{address, "250000000"}, {"DPayerAddress", "-250000000"}}) {
            JsonObject json = new JsonObject();
            json.addProperty("address", change[0]);
            json.addProperty("hash", "cd".repeat(32));
            json.addProperty("time", 1_700_000_000L);
            json.addProperty("balance_change", Long.parseLong(change[1]));
            json.addProperty("block_id", 3_999_990L);
            server.dogeChanges.add(json);
        }
        DogeWallet wallet = new GetDogeWalletUseCase(store).getWallet().blockingFirst().value;
        new TransactionHistoryFetcher(store, component.priceGatewayProvider.get(), component.keyChain.get()).refreshWallet(wallet, false).blockingGet();

        TransactionDetailsActivity screen = openFromHistory(wallet);
        TextView from = screen.findViewById(R.id.tvFromAdr);
        await(() -> "DPayerAddress".equals(from.getText().toString()));
        assertEquals("DPayerAddress", from.getText().toString());
        assertEquals("cd".repeat(32), ((TextView) screen.findViewById(R.id.tvHash)).getText().toString());
    }
}
