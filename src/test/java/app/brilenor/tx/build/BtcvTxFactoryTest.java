/*
 * Builds, signs and broadcasts a BTCV transaction against the local server. The test stores one
 * unspent P2WPKH output on the key chain's first key and builds a transaction to a fixed
 * destination with BtcvTxFactory. It broadcasts the transaction through BtcvTxBroadcaster over the
 * app's Retrofit client. It then compares the server's last pushed raw transaction and hash with
 * the local ones, verifies the segwit input signature against the output's value, and checks the
 * start of the outputs.
 */
package app.brilenor.tx.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidkeystore.AndroidKeyStoreProvider;

import app.btc.api.BtcApi;
import app.codec.base.spec.PrivateKey2;
import app.di.AppComponent;
import app.royale.address.AddressDecoder;
import app.royale.network.RoyaleNetwork;
import app.royale.transaction.BtcvTransaction;
import app.ton.api.TonWalletApi;
import app.transfer.BtcTransferUseCaseTest;
import app.wallet.btcv.data.WalletDataSource;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.TxOutput;

import com.dordeza.android.App;
import com.dordeza.android.core.crypto.ECKey;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import localserver.LocalServer;

import org.bouncycastle.util.encoders.Hex;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A BTCV send: the wallet's unspent output (in the BTCV store, on the key chain's first receive key) pays another
 *  BTCV address, signed over the BIP143 digest, and the broadcast reaches the local server's explorer. */
@RunWith(RobolectricTestRunner.class)
public class BtcvTxFactoryTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void signedTransferReachesTheExplorer() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = App.getAppComponent();
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        // A profile and credential with a 64-byte zero seed give the key chain an account to
        // derive from.
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        TonWalletApi keys = component.bchNetworkProvider.get();
        WalletDataSource store = component.btcvGateway.get();
        BtcvWallet.AddressType segwit = BtcvWallet.AddressType.P2WPKH;
        BtcvWallet wallet = new BtcvWallet(null, null, null, segwit, false, null, null, 0, 0, 0, 0, 0L, null, null, 0, 0, null, 131063);
        // The spent output is locked to the first derived key, so the factory's signer must find
        // that same key for the input to verify.
        ECKey key = keys.getTransactionList(segwit).keyAt(0);
        // The output value of 300,000 must match the amount passed to verifySegwitInput, because
        // the BIP143 digest commits to the spent amount.
        store.saveTransactions(List.of(new TxOutput("cd".repeat(32), 0, "0014" + Hex.toHexString(key.getPubKeyHash()), BigInteger.valueOf(300_000),
                new PrivateKey2(key, RoyaleNetwork.instance), BigInteger.ONE)), segwit);
        // The destination's 20-byte program is the bytes 1 through 20, which makes it easy to find
        // in the serialized outputs.
        String dest = new AddressDecoder(RoyaleNetwork.instance, new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20}).encode();

        BtcvTransaction tx = new BtcvTxFactory(keys, store).create(new BigDecimal("0.00002"), new BigDecimal("0.001"), dest, wallet).blockingGet();
        String id = new BtcvTxBroadcaster(component.retrofit.get().create(BtcApi.class)).broadcast(tx).blockingGet();

        List<com.google.gson.JsonObject> pushed = server.pushedTransactions.get("BTCV");
        // Only the last entry is compared, since the server's per-coin list may hold pushes from
        // other tests.
        assertEquals(tx.raw.toString(), pushed.get(pushed.size() - 1).get("raw").getAsString());
        assertEquals(pushed.get(pushed.size() - 1).get("hash").getAsString(), id);
        // The script code passed in is the P2PKH form of the key's hash that BIP143 uses for
        // P2WPKH inputs. The helper returns the transaction bytes that follow the input.
        byte[] outputs = BtcTransferUseCaseTest.verifySegwitInput(Hex.decode(tx.raw.toString()), "1976a914" + Hex.toHexString(key.getPubKeyHash()) + "88ac", 300_000);
        // The prefix pins the serialized outputs, including the destination's program "0102…1314"
        // after the "160014" script header. The remainder after the second "160014" header is left
        // unchecked.
        assertTrue(Hex.toHexString(outputs).startsWith("02" + "a086010000000000" + "160014" + "0102030405060708090a0b0c0d0e0f1011121314" + "7005030000000000" + "160014"));
    }
}
