/*
 * Runs one BNB sync end to end against the local server under Robolectric, using the app's real
 * dependency graph. The test first stores a profile and a credential made from the test phrase,
 * then creates a BNB wallet. It then seeds the server with a balance and one transfer keyed by
 * that wallet's address. Next it runs WalletSyncService.syncWallet, and finally reads the wallet
 * stream and the stored transaction history back through the same gateway.
 */
package app.bnb.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bitflag.MnemonicWordlist;
import app.bnb.wallet.repository.ExchangeApi;
import app.di.AppComponent;
import app.wallet.model2.BnbTransaction;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;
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

/** The BNB store: a wallet created for the phrase, synced from the local server, shows the server's balance and transfer in its stream. */
@RunWith(RobolectricTestRunner.class)
public class WalletSyncServiceTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // The keystore provider must be installed before any code touches the Android keystore,
        // and the server is started once for the whole class.
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void syncBringsTheServersBalanceAndTransfersToTheWalletStream() throws Exception {
        LocalServer server = LocalServer.start();
        // The transfer list is cleared because the server is shared, which keeps the history-size
        // check below at exactly this one transfer.
        server.bnbTransfers.clear();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // The profile and credential are saved before the wallet is created, and blockingAwait
        // makes sure both are written in that order before createWallet runs.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        ExchangeApi store = component.bnbGateway.get();
        BnbWallet created = new BnbWalletCreator(store, component.keyChain.get(), component.sendConfigUseCase.get()).createWallet(false).blockingGet();
        String address = created.address;
        // The server's balance map is keyed by the created wallet's address, so the balance only
        // shows up for this wallet.
        server.bnbBalances.put(address, 150_000_000L);
        JsonObject transfer = new JsonObject();
        transfer.addProperty("txHash", "A1B2");
        transfer.addProperty("fromAddr", "bnb1sender");
        transfer.addProperty("toAddr", address);
        transfer.addProperty("value", "0.5");
        transfer.addProperty("txAsset", "BNB");
        transfer.addProperty("txType", "TRANSFER");
        transfer.addProperty("txFee", "0.000375");
        transfer.addProperty("memo", "");
        // The time is given in seconds, one minute before now.
        transfer.addProperty("time", System.currentTimeMillis() / 1000 - 60);
        server.bnbTransfers.add(transfer);

        // The result is typed as Object because the test only checks its class and does not depend
        // on the sync's declared return type.
        Object result = new WalletSyncService(store, component.priceGatewayProvider.get(), component.keyChain.get()).syncWallet(created).blockingGet();
        assertTrue(result instanceof ActionResult.WalletSuccess);

        // A new stream on the same gateway reads what the sync stored, rather than any state held
        // by the sync service.
        BnbWallet synced = new BnbWalletStream(store).observeWallets().blockingFirst().value;
        assertEquals(BigInteger.valueOf(150_000_000L), synced.balance);
        List<BnbTransaction> history = store.getAllTransactions().blockingFirst();
        assertEquals(1, history.size());
        // The transfer's value "0.5" is stored in base units at eight decimals: 0.5 × 10^8 =
        // 50,000,000.
        assertEquals(BigInteger.valueOf(50_000_000L), history.get(0).rawValue);
    }
}
