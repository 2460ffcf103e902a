/*
 * Sends BTC from a segwit wallet end to end against the local server. Profile and credential rows
 * seed the key chain; one unspent output is stored on the first receive key. The use case builds
 * and signs the transaction, and the pusher broadcasts it. The raw bytes are then taken apart: the
 * recorded broadcast must match, the signature must verify over a digest rebuilt here, and the
 * outputs must pay the recipient and the change key.
 */
package app.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitcoin.send.TransactionPusher;
import app.btc.proxy.BtcProxyApi;
import app.codec.base.spec.PrivateKey2;
import app.di.AppComponent;
import app.ton.api.TonWalletApi;
import app.wallet.btc.repository.WalletService;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.TxOutput;
import app.wallet.tx.model.BtcSendRequest;

import com.dordeza.android.App;
import com.dordeza.android.core.crypto.ECKey;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;
import network.MainNet;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.util.encoders.Hex;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A BTC send: the segwit wallet's unspent output (in the BTC store, on the key chain's first receive key) pays a
 * legacy address and change to the key chain's change address; the signature verifies over the BIP143 digest
 * computed here, and the broadcast reaches the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class BtcTransferUseCaseTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void signedSegwitTransferReachesTheNode() throws Exception {
        LocalServer server = LocalServer.start();
        AppComponent component = App.getAppComponent();
        // The key chain derives its keys from this credential's 64 zero-byte seed, so both rows
        // must exist before any key is asked for.
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        TonWalletApi keys = component.bchNetworkProvider.get();
        WalletService store = component.bitcoinGateway.get();
        BtcWallet.AddressType segwit = BtcWallet.AddressType.P2WPKH;
        // The last argument is a set of bit flags combined with OR; the test passes them as they
        // are.
        BtcWallet wallet = new BtcWallet(null, null, null, segwit, false, null, null, 0, 0, 0, 0, 0L, null, null, 0, 0, null, 1 | 2 | 4 | 32 | 64 | 4096 | 8192 | 65536);
        ECKey key = keys.getBalanceByToken(segwit).keyAt(0);
        // This is the P2WPKH locking script: 00 (witness version 0), 14 (push 20 bytes), then the
        // key's 20-byte hash.
        String lock = "0014" + Hex.toHexString(key.getPubKeyHash());
        // This is the only spendable output: 500,000 satoshis at output index 1, locked to receive
        // key 0.
        store.saveUtxos(List.of(new TxOutput("ab".repeat(32), 1, lock, BigInteger.valueOf(500_000), new PrivateKey2(key, MainNet.INSTANCE), BigInteger.ONE)), segwit);

        // The first amount is the fee and the second is the sum sent. The checks below show 1,000
        // satoshis of fee and 100,000 satoshis to the recipient, leaving 399,000 satoshis of
        // change.
        BtcSendRequest tx = new BtcTransferUseCase(keys, store)
                .transferBtc(new BigDecimal("0.00001"), new BigDecimal("0.001"), "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2", wallet).blockingGet();
        String id = new TransactionPusher(component.retrofit.get().create(BtcProxyApi.class)).pushTransaction(tx).blockingGet();

        // The server records broadcasts per coin; the last BTC entry is this send.
        List<com.google.gson.JsonObject> pushed = server.pushedTransactions.get("BTC");
        assertEquals(tx.raw.toString(), pushed.get(pushed.size() - 1).get("raw").getAsString());
        assertEquals(tx.hash.toString(), id);
        // For a P2WPKH input, BIP143 signs the P2PKH-style script code of the spent key's hash,
        // together with the spent amount.
        byte[] outputs = verifySegwitInput(Hex.decode(tx.raw.toString()), "1976a914" + Hex.toHexString(key.getPubKeyHash()) + "88ac", 500_000);
        String out = Hex.toHexString(outputs);
        // The outputs start with a count of 2, then 100,000 as 8 little-endian bytes (0x0186a0).
        // Next comes a 25-byte (0x19) P2PKH script to the legacy address.
        assertTrue(out.startsWith("02" + "a086010000000000" + "1976a914"));
        // The change output is 399,000 (0x061698), with a 22-byte (0x16) script: 00 14 and the
        // hash of the change chain's first key.
        assertTrue(out.contains("98160600000000001600" + "14" + Hex.toHexString(keys.getTransferFee(segwit).keyAt(0).getPubKeyHash())));
    }

    /**
     * Checks the one segwit input of a raw transaction (version, marker, flag, one input with an empty script, the
     * outputs, a two-item witness, lock time) against the BIP143 digest of SIGHASH_ALL; returns the outputs' bytes.
     */
    public static byte[] verifySegwitInput(byte[] raw, String scriptCode, long amount) throws Exception {
        // Bytes before the output count: version 4, marker and flag 2, input count 1, outpoint 36,
        // empty script length 1, sequence 4. The count sits at 48, so this layout only fits one
        // input with an empty script.
        int outputsAt = 4 + 2 + 1 + 36 + 1 + 4;
        int p = outputsAt + 1;
        // Each output is an 8-byte value, a 1-byte script length and the script. Bytes are signed
        // in Java, so the count and each length are read correctly only below 128.
        for (int n = 0; n < raw[outputsAt]; n++) p += 8 + 1 + raw[p + 8];
        byte[] outputs = Arrays.copyOfRange(raw, outputsAt, p);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        ByteArrayOutputStream preimage = new ByteArrayOutputStream();
        preimage.write(raw, 0, 4);
        // hashPrevouts is the double SHA-256 of the single outpoint (bytes 7 to 42); hashSequence
        // comes next from bytes 44 to 47.
        preimage.write(sha.digest(sha.digest(Arrays.copyOfRange(raw, 7, 43))));
        preimage.write(sha.digest(sha.digest(Arrays.copyOfRange(raw, 44, 48))));
        preimage.write(raw, 7, 36);
        preimage.write(Hex.decode(scriptCode));
        // The spent amount is written as 8 little-endian bytes, lowest byte first.
        for (int k = 0; k < 8; k++) preimage.write((int) (amount >>> (8 * k)));
        preimage.write(raw, 44, 4);
        // hashOutputs covers the outputs without their leading count byte.
        preimage.write(sha.digest(sha.digest(Arrays.copyOfRange(outputs, 1, outputs.length))));
        preimage.write(raw, raw.length - 4, 4);
        // The lock time (the last 4 raw bytes) comes first, then the sighash type SIGHASH_ALL as 4
        // little-endian bytes.
        preimage.write(new byte[]{1, 0, 0, 0});
        // ECDSASigner takes this hash as the message directly, so no further hashing is done.
        byte[] digest = sha.digest(sha.digest(preimage.toByteArray()));
        // The witness holds two items, and raw[p + 1] is the first item's length. That item is the
        // DER signature followed by one sighash byte, which must be 1.
        assertEquals(2, raw[p]);
        byte[] der = Arrays.copyOfRange(raw, p + 2, p + 1 + raw[p + 1]);
        assertEquals(1, raw[p + 1 + raw[p + 1]]);
        // The second item's length byte sits just after the first item; the public key runs from
        // there up to the 4 lock-time bytes.
        byte[] pub = Arrays.copyOfRange(raw, p + 3 + raw[p + 1], raw.length - 4);
        ASN1Sequence rs = ASN1Sequence.getInstance(der);
        ECDSASigner verifier = new ECDSASigner();
        verifier.init(false, new ECPublicKeyParameters(ECKey.CURVE.getCurve().decodePoint(pub), ECKey.CURVE));
        assertTrue(verifier.verifySignature(digest, ((ASN1Integer) rs.getObjectAt(0)).getValue(), ((ASN1Integer) rs.getObjectAt(1)).getValue()));
        return outputs;
    }
}
