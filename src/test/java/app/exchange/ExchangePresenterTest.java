package app.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.bnb.send.WalletSyncService;
import app.bnb.wallet.repository.ExchangeApi;
import app.di.AppComponent;
import app.exchange2.ExchangeTransaction;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.EthWallet;

import com.dordeza.android.App;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The exchange form's rules through its presenter and view state: the pair's limits and quotes from the
 * local exchange service, an amount under the minimum or over the balance refused, and a confirmed order
 * paid in from the wallet and kept in the wallet's exchange history.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangePresenterTest {

    private static LocalServer server;

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        server = LocalServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Test
    public void quotesRefusesOutOfLimitAmountsAndKeepsTheOrder() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        ExchangeApi store = component.bnbGateway.get();
        BnbWallet bnb = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        server.bnbBalances.put(bnb.address, 150_000_000L);
        new WalletSyncService(store, component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(bnb).blockingGet();
        EthWallet eth = component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        for (app.wallet.model3.Coin coin : component.walletsUseCase.get().getWallets(true, false).blockingFirst()) {
            if (coin instanceof BnbWallet) bnb = (BnbWallet) coin;
        }

        // the form as the trade screen opens it from a wallet; the screen's commands as the view state hands them on
        List<String> shown = new ArrayList<>();
        ExchangeView screen = (ExchangeView) Proxy.newProxyInstance(ExchangeView.class.getClassLoader(), new Class<?>[]{ExchangeView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    if (method.getName().equals("equals")) return proxy == args[0];
                    shown.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        ExchangePresenter presenter = new ExchangeFormPresenter(bnb, eth);
        presenter.attachView(screen);
        presenter.setOnResume(true);
        presenter.loadData();
        waitFor(() -> presenter.state == ExchangePresenter.ExchangeState.READY);
        assertEquals(server.exchangeLimit("bnb", server.exchangeMinUsd), presenter.fromLimit.minAmount);

        presenter.setFromValue("0.001", false);
        assertTrue(shown.toString(), shown.contains("showMinAmountMessage[" + server.exchangeLimit("bnb", server.exchangeMinUsd) + ", BNB]"));
        presenter.setFromValue("2", false);
        assertTrue(shown.toString(), shown.contains("showErrorNotEnoughMoney"));

        presenter.setFromValue("1", false);
        BigDecimal expected = server.exchangeAmount("bnb", "eth", BigDecimal.ONE);
        waitFor(() -> shown.stream().anyMatch(line -> line.startsWith("showRate[BNB, ETH")));
        assertEquals(0, expected.compareTo(presenter.mValueTo));
        // confirmed: the order is made, the BNB wallet pays it in, the service hears of the pay-in, the exchange is kept
        presenter.onNextClicked();
        waitFor(() -> shown.stream().anyMatch(line -> line.startsWith("showSuccessView")));
        assertEquals(1, server.exchangeOrders.size());
        assertEquals(presenter.pendingOrder.payInAddress, server.exchangeOrders.get(0).get("payinAddress").getAsString());
        assertEquals(1, server.pushedTransactions.get("BNB").size());
        ExchangeTransaction kept = component.exchangeGatewayProvider.get().getOrderDetails(presenter.pendingOrder.id).blockingFirst().value;
        assertEquals("ETH", kept.currencyTo.toUpperCase());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
