/*
 * Drives ExchangeFormPresenter through a proxy ExchangeView that records every call as a string,
 * and checks those strings and the presenter's fields against the local server. One test funds a
 * BNB wallet with 1.5 BNB and exchanges to ETH: it checks the minimum and balance refusals, the
 * quote for 1 BNB, the order, the BNB push and the stored exchange. The other stores one DOGE
 * output under a fixed key and exchanges to ETH. It then checks the pushed raw transaction for the
 * order's pay-in script and the change left after the fee. Both tests wait with waitFor, which
 * pumps the main looper.
 */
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
import java.math.BigInteger;
import org.bouncycastle.util.encoders.Hex;
import com.google.gson.JsonObject;
import com.dordeza.android.core.crypto.ECKey;
import app.wallet.model3.TxOutput;
import app.wallet.model3.DogeWallet;
import app.codec.base.spec.PrivateKey2;
import app.doge.wallet.repository.HistoryDataSource;
import app.doge.tx.network.DogeNetwork;
import app.doge.history.GetDogeWalletUseCase;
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
 * paid in from the wallet, with the fee that the coin's fee list gives, and kept in the wallet's exchange history.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangePresenterTest {

    /**
     * Started once per class and shared by both tests for its recorded orders, pushes, limits and
     * quotes.
     */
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
        // The trampoline runs io work on the calling thread, so the presenter's Rx chains finish
        // while the test thread waits.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Test
    public void quotesRefusesOutOfLimitAmountsAndKeepsTheOrder() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // The profile is added first, then the credential under the same email.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        ExchangeApi store = component.bnbGateway.get();
        BnbWallet bnb = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        // In smallest units: 150_000_000 at eight decimals is 1.5 BNB, so "2" is over the balance
        // and "1" fits.
        server.bnbBalances.put(bnb.address, 150_000_000L);
        new WalletSyncService(store, component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(bnb).blockingGet();
        EthWallet eth = component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        // Takes the BNB wallet as the wallets use case lists it after the sync, rather than the
        // object the creator returned.
        for (app.wallet.model3.Coin coin : component.walletsUseCase.get().getWallets(true, false).blockingFirst()) {
            if (coin instanceof BnbWallet) bnb = (BnbWallet) coin;
        }

        // the form as the trade screen opens it from a wallet; the screen's commands as the view state hands them on
        List<String> shown = new ArrayList<>();
        ExchangeView screen = (ExchangeView) Proxy.newProxyInstance(ExchangeView.class.getClassLoader(), new Class<?>[]{ExchangeView.class},
                (proxy, method, args) -> {
                    // Proxies send hashCode and equals to the handler too, and a null from
                    // hashCode would fail on unboxing to int, so both are answered here.
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    if (method.getName().equals("equals")) return proxy == args[0];
                    // Records a call such as showMinAmountMessage with args (0.5, "BNB") as
                    // "showMinAmountMessage[0.5, BNB]", the form the assertions below match.
                    shown.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        ExchangePresenter presenter = new ExchangeFormPresenter(bnb, eth);
        presenter.attachView(screen);
        presenter.setOnResume(true);
        presenter.loadData();
        // Limits and rates are only set once the state is READY, so the checks below wait for it.
        waitFor(() -> presenter.state == ExchangePresenter.ExchangeState.READY);
        assertEquals(server.exchangeLimit("bnb", server.exchangeMinUsd), presenter.fromLimit.minAmount);

        presenter.setFromValue("0.001", false);
        // The view gets the minimum and the ticker as two arguments, matching Arrays.toString's
        // "[min, BNB]".
        assertTrue(shown.toString(), shown.contains("showMinAmountMessage[" + server.exchangeLimit("bnb", server.exchangeMinUsd) + ", BNB]"));
        presenter.setFromValue("2", false);
        assertTrue(shown.toString(), shown.contains("showErrorNotEnoughMoney"));

        presenter.setFromValue("1", false);
        BigDecimal expected = server.exchangeAmount("bnb", "eth", BigDecimal.ONE);
        waitFor(() -> shown.stream().anyMatch(line -> line.startsWith("showRate[BNB, ETH")));
        // compareTo, so a quote that differs only in scale still matches.
        assertEquals(0, expected.compareTo(presenter.mValueTo));
        // confirmed: the order is made, the BNB wallet pays it in, the service hears of the pay-in, the exchange is kept
        int orders = server.exchangeOrders.size();
        // An empty default makes the count zero when no BNB push has been recorded yet.
        int pushed = server.pushedTransactions.getOrDefault("BNB", java.util.List.of()).size();
        presenter.onNextClicked();
        waitFor(() -> shown.stream().anyMatch(line -> line.startsWith("showSuccessView")));
        assertEquals(orders + 1, server.exchangeOrders.size());
        // The payinAddress sent to the service must be the one the presenter kept for its pending
        // order.
        assertEquals(presenter.pendingOrder.payInAddress, server.exchangeOrders.get(orders).get("payinAddress").getAsString());
        assertEquals(pushed + 1, server.pushedTransactions.get("BNB").size());
        // Reads the kept exchange by the pending order's id.
        ExchangeTransaction kept = component.exchangeGatewayProvider.get().getOrderDetails(presenter.pendingOrder.id).blockingFirst().value;
        assertEquals("ETH", kept.currencyTo.toUpperCase());
    }

    @Test
    public void dogeOrderIsPaidInFromTheWalletsOutput() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        HistoryDataSource store = component.dogeGateway.get();
        store.getAccount(0, DogeWallet.AddressType.P2PKH).blockingGet();
        // The private scalar 10 gives a fixed key whose public-key hash goes into the output's
        // script.
        ECKey key = new ECKey(BigInteger.TEN);
        // A standard P2PKH script (76a914, 20-byte hash, 88ac) on the key's hash, with value
        // 10_000_000_000_000 units, signed later with that same key.
        store.saveUtxos(List.of(new TxOutput("e1".repeat(32), 1, "76a914" + Hex.toHexString(key.getPubKeyHash()) + "88ac",
                BigInteger.valueOf(10_000_000_000_000L), new PrivateKey2(key, DogeNetwork.INSTANCE), BigInteger.ONE)), DogeWallet.AddressType.P2PKH);
        // The wallet's balance is set to the output's value.
        store.updateBalance(BigInteger.valueOf(10_000_000_000_000L), DogeWallet.AddressType.P2PKH).blockingAwait();
        DogeWallet doge = new GetDogeWalletUseCase(store).getWallet().blockingFirst().value;
        EthWallet eth = component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();

        List<String> shown = new ArrayList<>();
        ExchangeView screen = (ExchangeView) Proxy.newProxyInstance(ExchangeView.class.getClassLoader(), new Class<?>[]{ExchangeView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    if (method.getName().equals("equals")) return proxy == args[0];
                    shown.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        ExchangePresenter presenter = new ExchangeFormPresenter(doge, eth);
        presenter.attachView(screen);
        presenter.setOnResume(true);
        presenter.loadData();
        waitFor(() -> presenter.state == ExchangePresenter.ExchangeState.READY);
        // Twice the DOGE minimum, so the amount passes the lower limit.
        BigDecimal amount = server.exchangeLimit("doge", server.exchangeMinUsd).multiply(BigDecimal.valueOf(2));
        presenter.setFromValue(amount.toPlainString(), false);
        waitFor(() -> shown.stream().anyMatch(line -> line.startsWith("showRate[DOGE, ETH")));

        // confirmed: the order is made and the DOGE wallet pays its address from the stored output
        int orders = server.exchangeOrders.size();
        presenter.onNextClicked();
        waitFor(() -> shown.stream().anyMatch(line -> line.startsWith("showSuccessView")));
        JsonObject order = server.exchangeOrders.get(orders);
        List<JsonObject> pushed = server.pushedTransactions.get("DOGE");
        // The order's payinHash must be the hash of the last DOGE push, compared in lower case.
        assertEquals(order.get("payinHash").getAsString().toLowerCase(), pushed.get(pushed.size() - 1).get("hash").getAsString().toLowerCase());
        // its output locks the order's address (the service's hash of the order)
        byte[] hash = java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("SHA-256")
                .digest(("exchange deposit " + order.get("id").getAsString()).getBytes()), 20);
        String raw = pushed.get(pushed.size() - 1).get("raw").getAsString();
        // The order's pay-in output must carry the 20-byte hash in a P2PKH script inside the raw
        // hex.
        assertTrue(raw.contains("76a914" + Hex.toHexString(hash) + "88ac"));
        // and pays the fee that the DOGE fee list gives: the change is the output less the amount and that fee
        BigDecimal fee = app.wallet.usecase.WalletFeeCalculator.estimateFee(component.provideWalletFeeCalculator(), doge, amount, false, "").blockingGet().getFee();
        assertTrue(fee.signum() > 0);
        // Moves amount plus fee to eight-decimal units; for example, 2 plus 0.01 gives
        // 201_000_000, leaving change 9_999_799_000_000. longValueExact throws if digits remain
        // past the eighth.
        long change = 10_000_000_000_000L - amount.add(fee).movePointRight(8).longValueExact();
        // Output values are 8-byte little-endian, so the change must appear in that encoding.
        assertTrue(raw.contains(Hex.toHexString(java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(change).array())));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 50 ms, about 20 seconds, before the final assert.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            // idle runs the tasks already due on the main looper without moving its clock.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
