package com.dordeza.android.presentation.screens.main.trade.withdraw.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.exchange.history.ExchangeHistoryApi;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.EthWallet;
import app.wallet.sell2.SellPayment;
import app.wallet.sell2.SellQuote;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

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

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void confirmsTheSaleAndPaysItFromTheWallet() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = App.getAppComponent();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        EthWallet wallet = component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        wallet.balance = new BigInteger("1000000000000000000");
        component.ethereumGateway.get().updateWallet(wallet).blockingAwait();
        // the sale as the amount screen creates it
        ExchangeHistoryApi sell = component.sellGatewayProvider.get();
        String userId = component.getUserIdUseCase().invoke().blockingGet();
        SellQuote quote = sell.createExchange("ETH", "USD", new BigDecimal("0.1"), userId).blockingGet();
        SellPayment payment = sell.createTransaction("ETH", "USD", quote.digitalAmount, quote.fiatAmount, quote.quoteId, wallet.address, userId, null, null, null).blockingGet();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawProcessingActivity.class).putExtra("order_id", payment.orderId);
        WithdrawProcessingActivity activity = Robolectric.buildActivity(WithdrawProcessingActivity.class, intent).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("WithdrawConfirmFragment") != null
                && activity.findViewById(R.id.button_confirm) != null && activity.findViewById(R.id.text_fee).getVisibility() == android.view.View.VISIBLE);
        int sent = server.ethTransactions.size();
        activity.findViewById(R.id.button_confirm).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("WithdrawSuccessFragment") != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("WithdrawSuccessFragment"));
        assertEquals(sent + 1, server.ethTransactions.size());
        assertEquals(wallet.address.toLowerCase(), LocalServer.ethSender(server.ethTransactions.get(sent)));
        assertEquals("paid", server.sellOrders.get(server.sellOrders.size() - 1).get("status").getAsString());
    }
}
