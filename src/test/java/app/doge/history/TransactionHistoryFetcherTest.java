package app.doge.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.AppExtensionsKt;
import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.doge.wallet.repository.HistoryDataSource;
import app.wallet.model2.DogeTransaction;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.DogeWallet;
import app.wallet.result.ActionResult;

import com.dordeza.android.App;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The DOGE sync: the unspent outputs and balance changes that the local server holds for the phrase's addresses become the wallet's balance and history. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryFetcherTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void syncBringsTheServersOutputsToTheWalletStream() throws Exception {
        LocalServer server = LocalServer.start();
        server.dogeChanges.clear();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        HistoryDataSource store = component.dogeGateway.get();
        store.getAccount(0, DogeWallet.AddressType.P2PKH).blockingGet();
        String address = AppExtensionsKt.getLegacyAddress(component.keyChain.get().getTokenDetails(DogeWallet.AddressType.P2PKH), DogeWallet.AddressType.P2PKH, 0);
        JsonObject output = new JsonObject();
        output.addProperty("address", address);
        output.addProperty("transaction_hash", "ab".repeat(32));
        output.addProperty("index", 0);
        output.addProperty("value", 250_000_000L);
        output.addProperty("block_id", 3_999_990L);
        server.dogeUtxos.add(output);
        JsonObject change = new JsonObject();
        change.addProperty("address", address);
        change.addProperty("hash", "ab".repeat(32));
        change.addProperty("time", 1_700_000_000L);
        change.addProperty("balance_change", 250_000_000L);
        change.addProperty("block_id", 3_999_990L);
        server.dogeChanges.add(change);

        GetDogeWalletUseCase wallets = new GetDogeWalletUseCase(store);
        Object result = new TransactionHistoryFetcher(store, component.priceGatewayProvider.get(), component.keyChain.get())
                .refreshWallet(wallets.getWallet().blockingFirst().value, false).blockingGet();

        assertTrue(String.valueOf(result), result instanceof ActionResult.WalletSuccess);
        assertEquals(BigInteger.valueOf(250_000_000L), wallets.getWallet().blockingFirst().value.getBalance());
        List<DogeTransaction> history = store.observeAllTransactions().blockingFirst();
        assertEquals(1, history.size());
        assertEquals(BigInteger.valueOf(250_000_000L), history.get(0).value);
    }
}
