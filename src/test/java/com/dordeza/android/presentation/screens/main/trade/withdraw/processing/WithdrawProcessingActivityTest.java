/*
 * Robolectric tests of the withdraw processing screen against the local server. Each test stores a
 * profile and credential through profile(), funds a wallet, creates a sale through the sell
 * gateway as the amount screen would, and opens the screen on the sale's order id. Once the
 * confirm step shows the fee, a tap on confirm must send a coin transaction from the wallet to the
 * server, end on the success fragment, and leave the sale marked paid. One test pays in ETH and
 * checks the sender of the sent transaction. The other pays in BTC from one saved unspent output
 * and checks the raw pushed transaction.
 */
package com.dordeza.android.presentation.screens.main.trade.withdraw.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.exchange.history.ExchangeHistoryApi;
import app.codec.base.spec.PrivateKey2;
import app.royale.address.AddressDecoder;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.TxOutput;
import app.wallet.model3.EthWallet;
import app.wallet.sell2.SellPayment;
import app.wallet.sell2.SellQuote;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.core.crypto.ECKey;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import network.MainNet;

import org.bouncycastle.util.encoders.Hex;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The withdraw processing screen on a sale the user confirmed at the checkout: the order and its fee, then confirm sends the coins to the service's pay address and the sale is paid. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawProcessingActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Polls up to 400 times, 25 ms apart, idling the main looper each round. It returns quietly on
     * timeout, leaving the failure to the next assertion.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void confirmsTheSaleAndPaysItFromTheWallet() throws Exception {
        LocalServer server = LocalServer.start();
        // profile() stores the profile and credential; the wallet and user id below are derived
        // from them.
        AppComponent component = profile();
        EthWallet wallet = component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        // 10^18 base units at 18 decimals is 1 ETH, enough for the 0.1 ETH sale and its fee.
        wallet.balance = new BigInteger("1000000000000000000");
        component.ethereumGateway.get().updateWallet(wallet).blockingAwait();
        // the sale as the amount screen creates it
        ExchangeHistoryApi sell = component.sellGatewayProvider.get();
        // The user id read back from storage ties the quote and the sale to the same user at the
        // server.
        String userId = component.getUserIdUseCase().invoke().blockingGet();
        SellQuote quote = sell.createExchange("ETH", "USD", new BigDecimal("0.1"), userId).blockingGet();
        // The quote's own amounts and id are passed back, with the wallet's address as refund
        // address, the same inputs the amount screen sends.
        SellPayment payment = sell.createTransaction("ETH", "USD", quote.digitalAmount, quote.fiatAmount, quote.quoteId, wallet.address, userId, null, null, null).blockingGet();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawProcessingActivity.class).putExtra("order_id", payment.orderId);
        WithdrawProcessingActivity activity = Robolectric.buildActivity(WithdrawProcessingActivity.class, intent).setup().get();
        // The wait ends only when the confirm fragment, its button and the visible fee are all in
        // place, so the tap below lands on a loaded confirm step.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("WithdrawConfirmFragment") != null
                && activity.findViewById(R.id.button_confirm) != null && activity.findViewById(R.id.text_fee).getVisibility() == android.view.View.VISIBLE);
        // The count taken before the tap is the index of the transaction that confirm sends.
        int sent = server.ethTransactions.size();
        activity.findViewById(R.id.button_confirm).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("WithdrawSuccessFragment") != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("WithdrawSuccessFragment"));
        assertEquals(sent + 1, server.ethTransactions.size());
        // The sender read from the sent transaction must be the wallet; the address is lowercased
        // for the comparison.
        assertEquals(wallet.address.toLowerCase(), LocalServer.ethSender(server.ethTransactions.get(sent)));
        // The last sale in the server's list is the one created above, and it must be paid after
        // the transaction is sent.
        assertEquals("paid", server.sellOrders.get(server.sellOrders.size() - 1).get("status").getAsString());
    }

    @Test
    public void confirmsABtcSaleAndPaysItFromTheWallet() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = profile();
        // The same address type is used to create the wallet, take its key, and save its output
        // and balance, so all of them refer to one chain.
        BtcWallet.AddressType segwit = BtcWallet.AddressType.P2WPKH;
        component.createBtcWalletUseCase.get().createWallet(segwit, 0, 0, false).blockingGet();
        // Key 0 of that chain owns the output saved below and also gives the refund address.
        ECKey key = component.keyChain.get().getBalanceByToken(segwit).keyAt(0);
        // One unspent output of 500,000 satoshi, at index 1, with a 32-byte id written as 64 hex
        // characters, a script built from the key's pub key hash, and the signing key for main
        // net. 500,000 covers the 100,000 sold plus the fee.
        component.bitcoinGateway.get().saveUtxos(List.of(new TxOutput("ab".repeat(32), 1, "0014" + Hex.toHexString(key.getPubKeyHash()),
                BigInteger.valueOf(500_000), new PrivateKey2(key, MainNet.INSTANCE), BigInteger.ONE)), segwit);
        // The balance is set to the same 500,000 so the screen's balance matches the saved output.
        component.bitcoinGateway.get().updateBalance(BigInteger.valueOf(500_000), segwit).blockingAwait();
        ExchangeHistoryApi sell = component.sellGatewayProvider.get();
        String userId = component.getUserIdUseCase().invoke().blockingGet();
        SellQuote quote = sell.createExchange("BTC", "USD", new BigDecimal("0.001"), userId).blockingGet();
        // The refund address is encoded from the same pub key hash on main net, so it belongs to
        // the key that owns the output.
        SellPayment payment = sell.createTransaction("BTC", "USD", quote.digitalAmount, quote.fiatAmount, quote.quoteId,
                new AddressDecoder(MainNet.INSTANCE, key.getPubKeyHash()).encode(), userId, null, null, null).blockingGet();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawProcessingActivity.class).putExtra("order_id", payment.orderId);
        WithdrawProcessingActivity activity = Robolectric.buildActivity(WithdrawProcessingActivity.class, intent).setup().get();
        // Unlike the ETH test, only the button and the visible fee are awaited before the tap.
        await(() -> activity.findViewById(R.id.button_confirm) != null && activity.findViewById(R.id.text_fee).getVisibility() == android.view.View.VISIBLE);
        activity.findViewById(R.id.button_confirm).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("WithdrawSuccessFragment") != null);

        // 0.001 BTC (100,000 satoshi) to the service's pay address, a pay-to-key-hash script
        List<JsonObject> pushed = server.pushedTransactions.get("BTC");
        // The two parts are matched as one string, so the amount must be directly followed by that
        // script's opening bytes in the same output.
        assertTrue(pushed.get(pushed.size() - 1).get("raw").getAsString().contains("a086010000000000" + "1976a914"));
        assertEquals("paid", server.sellOrders.get(server.sellOrders.size() - 1).get("status").getAsString());
    }

    /**
     * Stores a profile and a credential whose seed comes from the twelve-word phrase with an empty
     * passphrase, blocks until both are saved, and returns the app component. The same phrase
     * gives the same keys on every run.
     */
    private static AppComponent profile() {
        AppComponent component = App.getAppComponent();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        return component;
    }
}
