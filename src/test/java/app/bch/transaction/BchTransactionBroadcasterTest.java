/*
 * Stores a profile and a credential in the app's database, then saves one unspent output of a
 * fixed key in the BCH repository. BchTransactionFactory builds a transaction from it, and
 * BchTransactionBroadcaster pushes that transaction through the app's Retrofit client. The local
 * server records pushed transactions per coin. The test compares the last BCH entry's raw hex with
 * the built transaction, and its hash with the id the broadcaster returns.
 */
package app.bch.transaction;

import static org.junit.Assert.assertEquals;

import androidkeystore.AndroidKeyStoreProvider;

import app.bch.proxy.BchProxyApi;
import app.bch.wallet.repository.TransactionRepository;
import app.codec.base.spec.PrivateKey2;
import app.di.AppComponent;
import app.mainnet.network.BitcoinCashMainNet;
import app.mainnet.transaction.HexDumpBuilder;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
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

/** A BCH send: the store's unspent output, signed by the BCH factory with the key chain's change address, reaches the local server's node. */
@RunWith(RobolectricTestRunner.class)
public class BchTransactionBroadcasterTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void signedTransferReachesTheNode() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = App.getAppComponent();
        // Both inserts block until written, so the gateway fetched afterwards works with a stored
        // profile and credential.
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        TransactionRepository store = component.bchGateway.get();
        // Private key 10 gives a fixed key pair, and its public-key hash forms the P2PKH script of
        // the stored output. That output is index 0 of a transaction whose id is 32 bytes of 0xef
        // and holds 50,000,000 units.
        ECKey key = new ECKey(BigInteger.TEN);
        store.saveAddresses(List.of(new TxOutput("ef".repeat(32), 0, "76a914" + Hex.toHexString(key.getPubKeyHash()) + "88ac",
                BigInteger.valueOf(50_000_000L), new PrivateKey2(key, BitcoinCashMainNet.instance), BigInteger.ONE)));

        // Fee 0.0001 and amount 0.1 come out of the single 0.5 output; blockingFirst takes the
        // first transaction emitted.
        HexDumpBuilder tx = new BchTransactionFactory(component.bchNetworkProvider.get(), store)
                .buildTransaction(new BigDecimal("0.0001"), new BigDecimal("0.1"), "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2").blockingFirst();
        String id = new BchTransactionBroadcaster(component.retrofit.get().create(BchProxyApi.class)).broadcast(tx).blockingGet();

        // Reads the last entry of the BCH list, the one this broadcast added.
        List<JsonObject> pushed = server.pushedTransactions.get("BCH");
        assertEquals(tx.raw.toString(), pushed.get(pushed.size() - 1).get("raw").getAsString());
        assertEquals(pushed.get(pushed.size() - 1).get("hash").getAsString(), id);
    }
}
