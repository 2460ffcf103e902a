package com.dordeza.android.presentation.screens.main.trade.withdraw.amount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.EthWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The withdraw amount screen: the sell service's coins and limits for the user's ETH wallet, an amount under the limit refused, a quote, and the sale created. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAmountActivityTest {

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
    public void refusesAnAmountUnderTheLimitQuotesOneInItAndCreatesTheSale() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = App.getAppComponent();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        EthWallet wallet = component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        wallet.balance = new BigInteger("1000000000000000000");
        component.ethereumGateway.get().updateWallet(wallet).blockingAwait();

        WithdrawAmountActivity activity = Robolectric.buildActivity(WithdrawAmountActivity.class).setup().get();
        await(() -> activity.presenter.limits != null && activity.presenter.selectedWallet != null);
        assertEquals("ETH", activity.presenter.selectedWallet.getShortName());
        EditText give = activity.findViewById(R.id.activitySimplexWithdrawYouGiveValue);
        TextView message = activity.findViewById(R.id.activitySimplexWithdrawYouGetMessage);

        give.setText("0.001");
        await(() -> message.getText().toString().contains("ETH"));
        assertTrue(message.getText().toString().contains(app.analytics.AppExtensionsKt.formatDecimalTo(activity.presenter.limits.digitalLimit.min, 6)));

        give.setText("0.1");
        await(() -> activity.presenter.quote != null);
        assertEquals(activity.presenter.quote.fiatAmount.stripTrailingZeros().toPlainString(),
                ((EditText) activity.findViewById(R.id.activitySimplexWithdrawYouGetValue)).getText().toString());

        int before = server.sellOrders.size();
        activity.findViewById(R.id.activitySimplexWithdrawNext).performClick();
        await(() -> server.sellOrders.size() == before + 1);
        assertEquals("0.1", server.sellOrders.get(before).get("digital_amount").getAsString());
        assertEquals(wallet.address, server.sellOrders.get(before).get("refund_address").getAsString());
    }
}
