/*
 * Builds a one-input DOGE transaction from keys derived from the standard test phrase. Two proxies
 * stand in for the app's data: one returns the single unspent output, the other returns the change
 * address. The raw hex is then parsed by hand, and the legacy signature hash for the input is
 * rebuilt. The DER signature in the scriptSig is checked against that hash with the embedded
 * public key. The serialized outputs are also checked for the expected amount and change.
 */
package app.doge.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.address.legacy.LegacyAddress;
import app.bitflag.Bip44;
import app.bitflag.DeterministicKey;
import app.bitflag.MnemonicWordlist;
import app.codec.base.spec.PrivateKey2;
import app.doge.tx.model.RawTransaction;
import app.doge.tx.network.DogeNetwork;
import app.doge.wallet.repository.HistoryDataSource;
import app.ton.api.TonWalletApi;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;

import com.dordeza.android.core.crypto.ECKey;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A Dogecoin send: one unspent output of the phrase's key pays a destination and change, signed so that the sighash verifies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DogeTransactionFactoryTest {

    @Test
    public void signsTransferFromUnspentOutput() throws Exception {
        // The BIP-39 seed of the well-known all-"abandon … about" phrase with an empty passphrase.
        byte[] seed = MnemonicWordlist.toSeed(Arrays.asList(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");
        // Coin type 3 is Dogecoin's BIP-44 coin type. Index 0/0 is the spending key, 1/0 the
        // change address and 0/1 the destination.
        DeterministicKey key = Bip44.derive("44'/3'/0'/0/0", seed);
        String change = new LegacyAddress(DogeNetwork.INSTANCE, Bip44.derive("44'/3'/0'/1/0", seed).f()).toString();
        String dest = new LegacyAddress(DogeNetwork.INSTANCE, Bip44.derive("44'/3'/0'/0/1", seed).f()).toString();
        assertTrue(dest.startsWith("D"));
        // The previous output's script, which is also what the sighash preimage substitutes for
        // the scriptSig.
        String lock = "76a914" + Hex.toHexString(key.f()) + "88ac";
        String prevTx = "11".repeat(31) + "22";
        TxOutput utxo = new TxOutput(prevTx, 1, lock, BigInteger.valueOf(500000000L), new PrivateKey2(key, DogeNetwork.INSTANCE), BigInteger.ONE);
        // getUtxos answers with the one output, and getSecretAt answers with the change address.
        HistoryDataSource gateway = proxy(HistoryDataSource.class, "getUtxos", Collections.singletonList(utxo));
        TonWalletApi wallets = proxy(TonWalletApi.class, "getSecretAt", change);
        DogeWallet wallet = new DogeWallet("Dogecoin", "DOGE", "", BigDecimal.ZERO, BigDecimal.ZERO, 0, 8, 0, 0L,
                BigInteger.ZERO, BigInteger.ZERO, DogeWallet.AddressType.P2PKH, false, 0, 0);

        RawTransaction tx = new DogeTransactionFactory(wallets, gateway)
                .createTransaction(new BigDecimal("0.01"), new BigDecimal("2"), dest, wallet).blockingFirst();

        byte[] raw = Hex.decode(tx.raw.toString());
        // 4 version bytes, 1 input-count byte and a 36-byte outpoint (32-byte hash plus 4-byte
        // index) put the scriptSig length at offset 41. It fits in one byte because the scriptSig
        // is shorter than 253 bytes.
        int p = 4 + 1 + 36;
        int scriptLen = raw[p] & 0xff;
        byte[] scriptSig = Arrays.copyOfRange(raw, p + 1, p + 1 + scriptLen);
        // scriptSig[0] is the length of the first push, which holds the DER signature followed by
        // one hash-type byte, so the DER bytes run from 1 up to that length.
        byte[] der = Arrays.copyOfRange(scriptSig, 1, scriptSig[0]);
        // The last byte of the signature push is the hash type, 1 for SIGHASH_ALL.
        assertEquals(1, scriptSig[scriptSig[0]]);
        // The public key starts after the signature push and its own one-byte push length, hence
        // the offset plus 2.
        byte[] pub = Arrays.copyOfRange(scriptSig, scriptSig[0] + 2, scriptSig.length);
        // What follows the scriptSig: the sequence, the outputs and the lock time.
        byte[] rest = Arrays.copyOfRange(raw, p + 1 + scriptLen, raw.length);
        ByteArrayOutputStream preimage = new ByteArrayOutputStream();
        preimage.write(raw, 0, p);
        // The legacy sighash preimage replaces the input's script with the previous output's
        // script: 25 is its length, and the 25 bytes follow.
        preimage.write(25);
        preimage.write(Hex.decode(lock));
        preimage.write(rest);
        // The hash type is appended as a 4-byte little-endian integer, 1 0 0 0.
        preimage.write(new byte[]{1, 0, 0, 0});
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        // Double SHA-256 of the preimage gives the hash the signature must cover.
        byte[] sighash = sha.digest(sha.digest(preimage.toByteArray()));
        ASN1Sequence rs = ASN1Sequence.getInstance(der);
        ECDSASigner verifier = new ECDSASigner();
        verifier.init(false, new ECPublicKeyParameters(ECKey.CURVE.getCurve().decodePoint(pub), ECKey.CURVE));
        assertTrue(verifier.verifySignature(sighash, ((ASN1Integer) rs.getObjectAt(0)).getValue(), ((ASN1Integer) rs.getObjectAt(1)).getValue()));

        String outputs = Hex.toHexString(rest);
        // ffffffff is the sequence and 02 is the output count. 00c2eb0b00000000 is 200_000_000 in
        // little-endian, so 2 DOGE goes to the first output, followed by a 0x19-byte P2PKH script.
        assertTrue(outputs.startsWith("ffffffff02" + "00c2eb0b00000000" + "1976a914"));
        // c060d21100000000 is 299_000_000: 500_000_000 minus the 200_000_000 sent and the
        // 1_000_000 fee.
        assertTrue(outputs.contains("c060d21100000000" + "1976a914"));
    }

    /**
     * The proxy returns the given answer for every call to the named method, whatever the
     * arguments, and null for every other method.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, String method, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (self, m, args) -> m.getName().equals(method) ? answer : null);
    }
}
