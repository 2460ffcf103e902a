package app.doge.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.doge.wallet.repository.HistoryDataSource;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.DogeWallet;
import app.wallet.result.ActionResult;

import com.dordeza.android.App;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.Arrays;

import androidkeystore.AndroidKeyStoreProvider;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The DOGE wallet sync: the node's unspent output on the wallet's first receive address becomes the wallet's balance, its transaction the wallet's history. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryFetcherTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void syncFromTheNodeReachesTheWalletStream() throws Exception {
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        HistoryDataSource store = component.dogeGateway.get();
        store.getAccount(0, DogeWallet.AddressType.P2PKH).blockingGet();
        DogeWallet wallet = new GetDogeWalletUseCase(store).getWallet().blockingFirst().value;

        String address = component.keyChain.get().getTokenDetails(DogeWallet.AddressType.P2PKH).addressAt(0).toString();
        JsonObject utxo = new JsonObject();
        utxo.addProperty("block_id", server.dogeHeight - 10);
        utxo.addProperty("transaction_hash", "ab".repeat(32));
        utxo.addProperty("index", 0);
        utxo.addProperty("value", 250_000_000L);
        utxo.addProperty("address", address);
        server.dogeUtxos.add(utxo);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("block_id", server.dogeHeight - 10);
        transaction.addProperty("hash", "ab".repeat(32));
        transaction.addProperty("time", System.currentTimeMillis() / 1000);
        transaction.addProperty("balance_change", 250_000_000L);
        transaction.addProperty("address", address);
        server.dogeTransactions.add(transaction);

        ActionResult result = new TransactionHistoryFetcher(store, component.priceGatewayProvider.get(), component.keyChain.get())
                .refreshWallet(wallet, false).blockingGet();

        assertTrue(String.valueOf(result), result instanceof ActionResult.WalletSuccess);
        assertEquals(BigInteger.valueOf(250_000_000L), new GetDogeWalletUseCase(store).getWallet().blockingFirst().value.getBalance());
        assertEquals(1, store.observeAllTransactions().blockingFirst().size());
    }
}
