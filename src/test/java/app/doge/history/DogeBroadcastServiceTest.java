/*
 * Seeds the app's database with a profile and credential so the DOGE store can create account 0.
 * It then stores one unspent output locked to a test key and reads the wallet back through the
 * wallet use case. The transaction factory signs a 2 DOGE send from that output. The broadcast
 * service posts it to the local server through the app's Retrofit API. The server records each
 * pushed transaction per coin, and the last record is compared with the signed raw hex and the id
 * the service returned.
 */
package app.doge.history;

import static org.junit.Assert.assertEquals;

import androidkeystore.AndroidKeyStoreProvider;

import app.codec.base.spec.PrivateKey2;
import app.di.AppComponent;
import app.doge.tx.model.RawTransaction;
import app.doge.tx.network.DogeNetwork;
import app.doge.wallet.repository.HistoryDataSource;
import app.network.doge.api.DogeApi;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;

import com.dordeza.android.App;
import com.dordeza.android.core.crypto.ECKey;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import localserver.LocalServer;

import org.bouncycastle.util.encoders.Hex;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A DOGE send: the store's unspent output, signed by the DOGE factory with the key chain's change address, reaches the local server's node. */
@RunWith(RobolectricTestRunner.class)
public class DogeBroadcastServiceTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void signedTransferReachesTheNode() throws Exception {
        // This handle is the one whose pushedTransactions record is read after the broadcast.
        LocalServer server = LocalServer.start();
        AppComponent component = App.getAppComponent();
        // The store needs a profile and a matching credential before an account can be created for
        // it.
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        HistoryDataSource store = component.dogeGateway.get();
        // Creates or loads DOGE account 0 of P2PKH type, which the output and wallet below belong
        // to.
        store.getAccount(0, DogeWallet.AddressType.P2PKH).blockingGet();
        ECKey key = new ECKey(BigInteger.TEN);
        // The locking script follows the standard P2PKH pattern around the key's public key hash.
        // 500_000_000 base units is 5 DOGE at 8 decimals.
        store.saveUtxos(List.of(new TxOutput("cd".repeat(32), 1, "76a914" + Hex.toHexString(key.getPubKeyHash()) + "88ac",
                BigInteger.valueOf(500_000_000L), new PrivateKey2(key, DogeNetwork.INSTANCE), BigInteger.ONE)), DogeWallet.AddressType.P2PKH);
        DogeWallet wallet = new GetDogeWalletUseCase(store).getWallet().blockingFirst().value;
        String dest = new app.address.legacy.LegacyAddress(DogeNetwork.INSTANCE, new ECKey(BigInteger.valueOf(11)).getPubKeyHash()).toString();

        // Sends 2 DOGE with a 0.01 fee, leaving 2.99 as change out of the 5 DOGE output.
        RawTransaction tx = new DogeTransactionFactory(component.bchNetworkProvider.get(), store)
                .createTransaction(new BigDecimal("0.01"), new BigDecimal("2"), dest, wallet).blockingFirst();
        String id = new DogeBroadcastService(component.retrofit.get().create(DogeApi.class)).pushTransaction(tx).blockingGet();

        // The newest entry in the DOGE list is the push this test made, since the list may hold
        // pushes from other tests.
        List<JsonObject> pushed = server.pushedTransactions.get("DOGE");
        assertEquals(tx.raw.toString(), pushed.get(pushed.size() - 1).get("raw").getAsString());
        assertEquals(pushed.get(pushed.size() - 1).get("hash").getAsString(), id);
    }
}
