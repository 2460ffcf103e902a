package app.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.bnb.send.WalletSyncService;
import app.bnb.wallet.repository.ExchangeApi;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.Coin;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Arrays;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The exchange form on the main screen, opened from a BNB wallet: the pair (its other side chosen in the main
 * screen's wallet list) and balance, the minimum refused,
 * the service's quote for the amount typed, and on the trade screen's next the order is made at the service.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeAmountFragmentTest {
    private static LocalServer server;

    /** Later test classes run on the real schedulers. */
    @org.junit.AfterClass
    public static void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        server = LocalServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Test
    public void formQuotesRefusesTheMinimumAndMakesTheExchange() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        ExchangeApi store = component.bnbGateway.get();
        BnbWallet created = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        server.bnbBalances.put(created.address, 150_000_000L);
        new WalletSyncService(store, component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(created).blockingGet();
        component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        component.createBtcWalletUseCase.get().createWallet(app.wallet.model3.BtcWallet.AddressType.P2WPKH, 1, 1, false).blockingGet();
        Coin bnb = null;
        for (Coin coin : component.walletsUseCase.get().getWallets(true, false).blockingFirst()) {
            if (coin instanceof BnbWallet) bnb = coin;
        }

        // the trade screen's exchange page, as its pager makes it for a wallet, on the main screen (its host)
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExchangeAmountFragment fragment = new ExchangeAmountFragment();
        Bundle arguments = new Bundle();
        app.analytics.AppExtensionsKt.putWalletToBundle(arguments, "initial_wallet_from", bnb);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView from = fragment.requireView().findViewById(R.id.text_currency_from);
        TextView to = fragment.requireView().findViewById(R.id.text_currency_to);
        waitFor(() -> "BNB".contentEquals(from.getText()) && to.getText().length() > 0);
        // the side to exchange to, chosen in the host's wallet list: the wallet other than the one shown
        String target = "ETH".contentEquals(to.getText()) ? "BTC" : "ETH";
        fragment.requireView().findViewById(R.id.button_currency_to).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ExchangeWallets") != null);
        androidx.recyclerview.widget.RecyclerView wallets = activity.getSupportFragmentManager().findFragmentByTag("ExchangeWallets")
                .requireView().findViewById(R.id.list_wallets);
        waitFor(() -> wallets.getChildCount() > 0);
        for (int i = 0; i < wallets.getChildCount(); i++) {
            TextView name = wallets.getChildAt(i).findViewById(R.id.text_wallet_name);
            if (name != null && name.getText().toString().contains(target)) wallets.getChildAt(i).performClick();
        }
        waitFor(() -> target.contentEquals(to.getText()) && activity.getSupportFragmentManager().findFragmentByTag("ExchangeWallets") == null);
        assertTrue(((TextView) fragment.requireView().findViewById(R.id.text_available_balance)).getText().toString().endsWith("1.5"));

        EditText amountFrom = fragment.requireView().findViewById(R.id.edit_value_from);
        amountFrom.setText("0.001");
        TextView minimum = fragment.requireView().findViewById(R.id.text_message_from);
        String min = app.analytics.AppExtensionsKt.formatAmount(server.exchangeLimit("bnb", server.exchangeMinUsd), 8, false);
        waitFor(() -> minimum.getText().toString().contains(min));

        amountFrom.setText("1");
        BigDecimal quote = server.exchangeAmount("bnb", target.toLowerCase(), BigDecimal.ONE);
        EditText amountTo = fragment.requireView().findViewById(R.id.edit_value_to);
        waitFor(() -> amountTo.getText().length() > 0 && new BigDecimal(amountTo.getText().toString()).compareTo(quote) == 0);

        // the trade screen's next: the service makes the order for the amount, to the ETH wallet's address
        int orders = server.exchangeOrders.size();
        fragment.hideProgress();
        waitFor(() -> server.exchangeOrders.size() == orders + 1);
        assertEquals(0, new BigDecimal(server.exchangeOrders.get(orders).get("from_amount").getAsString()).compareTo(BigDecimal.ONE));
        assertEquals(target.toLowerCase(), server.exchangeOrders.get(orders).get("to_currency").getAsString());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // the form's labels change at the end of their fade, so the main looper's clock moves on too
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
