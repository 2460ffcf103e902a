/*
 * Builds a BCH transaction from one unspent output of the test phrase's first m/44'/145' key, then
 * parses the raw hex by hand. It reads the input's scriptSig and checks that the first output pays
 * the CashAddr's hash and the second returns the change. It then recomputes the BIP143 fork-id
 * preimage and verifies the DER signature with Bouncy Castle against the public key in the
 * scriptSig. The repository and wallet API are dynamic proxies built by proxy, each answering one
 * method and null otherwise. A CashAddr with a broken checksum must make buildTransaction throw.
 */
package app.bch.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.bch.wallet.repository.TransactionRepository;
import app.bitflag.Bip44;
import app.bitflag.DeterministicKey;
import app.bitflag.MnemonicWordlist;
import app.codec.base.spec.PrivateKey2;
import app.mainnet.network.BitcoinCashMainNet;
import app.ton.api.TonWalletApi;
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

/**
 * A Bitcoin Cash send to a CashAddr (the CashAddr spec's example, hash 76a04053...): one unspent output of the
 * phrase's key pays it and change, signed over the BIP143 fork-id digest (sighash 0x41) computed here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BchTransactionFactoryTest {

    @Test
    public void signsTransferToCashAddress() throws Exception {
        byte[] seed = MnemonicWordlist.toSeed(Arrays.asList(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");
        // f() supplies the key's 20-byte hash, and lock is the matching P2PKH script, 25 bytes
        // (0x19) long, as it is written into the preimage below.
        DeterministicKey key = Bip44.derive("44'/145'/0'/0/0", seed);
        String lock = "76a914" + Hex.toHexString(key.f()) + "88ac";
        // The spent output is index 2 of a transaction whose id is 32 bytes of 0xab, holding
        // 500,000,000 units.
        String prevTx = "ab".repeat(32);
        TxOutput utxo = new TxOutput(prevTx, 2, lock, BigInteger.valueOf(500000000L), new PrivateKey2(key, BitcoinCashMainNet.instance), BigInteger.ONE);
        TransactionRepository gateway = proxy(TransactionRepository.class, "getAddresses", Collections.singletonList(utxo));
        // The wallet API proxy answers only getNetworkName, with the legacy address of the same
        // coin-145 key derived in KeyDerivationTest.
        TonWalletApi wallets = proxy(TonWalletApi.class, "getNetworkName", "1mW6fDEMjKrDHvLvoEsaeLxSCzZBf3Bfg");
        BchTransactionFactory factory = new BchTransactionFactory(wallets, gateway);

        // Fee 0.0001 and amount 0.01 appear below as 10,000 and 1,000,000 units.
        String raw = factory.buildTransaction(new BigDecimal("0.0001"), new BigDecimal("0.01"),
                "bitcoincash:qpm2qsznhks23z7629mms6s4cwef74vcwvy22gdx6a").blockingFirst().raw.toString();

        byte[] tx = Hex.decode(raw);
        // Offset of the input's script length: 4 bytes of version, 1 byte of input count and 36
        // bytes of outpoint (32-byte id plus 4-byte index), so p = 41. The single length byte
        // holds only for scripts shorter than 253 bytes.
        int p = 4 + 1 + 36;
        int scriptLen = tx[p] & 0xff;
        byte[] scriptSig = Arrays.copyOfRange(tx, p + 1, p + 1 + scriptLen);
        // scriptSig[0] is the length of the first push, which holds the DER signature followed by
        // one sighash byte. So the DER bytes run from index 1 up to that length, the sighash sits
        // at index scriptSig[0], and the public key starts two bytes later, after its own length
        // byte.
        byte[] der = Arrays.copyOfRange(scriptSig, 1, scriptSig[0]);
        assertEquals(0x41, scriptSig[scriptSig[0]]);
        byte[] pub = Arrays.copyOfRange(scriptSig, scriptSig[0] + 2, scriptSig.length);
        // Skips the script, the 4-byte sequence and the 1-byte output count, and drops the
        // trailing 4-byte locktime, leaving both outputs as hex.
        String outputs = Hex.toHexString(Arrays.copyOfRange(tx, p + 1 + scriptLen + 4 + 1, tx.length - 4));
        // The first output is 68 hex characters: 1,000,000 as 8 little-endian bytes
        // (40420f0000000000), script length 0x19, then a P2PKH script to the CashAddr's hash.
        assertEquals("40420f0000000000" + "1976a914" + "76a04053bda0a88bda5177b86a15c3b29f559873" + "88ac",
                outputs.substring(0, 68));
        // Change is 500,000,000 − 1,000,000 − 10,000 = 498,990,000 units, written as 16
        // little-endian hex characters.
        assertEquals(le(500000000L - 1000000L - 10000L), outputs.substring(68, 84));

        // Rebuilds the BIP143 preimage in its fixed order. It starts with version, the hash of all
        // outpoints, the hash of all sequences, this outpoint, and the script code with its length
        // byte. It ends with the spent value, the sequence, the hash of the outputs, locktime, and
        // sighash type 0x41 as 4 little-endian bytes.
        ByteArrayOutputStream preimage = new ByteArrayOutputStream();
        preimage.write(Hex.decode("01000000"));
        preimage.write(dsha(Hex.decode(prevTx + "02000000")));
        preimage.write(dsha(Hex.decode("ffffffff")));
        preimage.write(Hex.decode(prevTx + "02000000" + "19" + lock));
        preimage.write(Hex.decode(le(500000000L)));
        preimage.write(Hex.decode("ffffffff"));
        preimage.write(dsha(Hex.decode(outputs)));
        preimage.write(Hex.decode("00000000" + "41000000"));
        // The DER sequence holds r and s. Verification fails if any preimage field differs from
        // what the factory signed.
        ASN1Sequence rs = ASN1Sequence.getInstance(der);
        ECDSASigner verifier = new ECDSASigner();
        verifier.init(false, new ECPublicKeyParameters(ECKey.CURVE.getCurve().decodePoint(pub), ECKey.CURVE));
        assertTrue(verifier.verifySignature(dsha(preimage.toByteArray()),
                ((ASN1Integer) rs.getObjectAt(0)).getValue(), ((ASN1Integer) rs.getObjectAt(1)).getValue()));

        // Changing the CashAddr's last character breaks its checksum, which must raise
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> factory.buildTransaction(new BigDecimal("0.0001"), new BigDecimal("0.01"),
                "bitcoincash:qpm2qsznhks23z7629mms6s4cwef74vcwvy22gdx6b").blockingFirst());
    }

    /**
     * Formats an amount as 8 little-endian bytes of hex: 1,000,000 is 0x0f4240, and the reversed
     * bytes print as "40420f0000000000".
     */
    private static String le(long amount) {
        return String.format("%016x", Long.reverseBytes(amount));
    }

    /**
     * Double SHA-256. The same MessageDigest can be reused because digest resets it after each
     * call.
     */
    private static byte[] dsha(byte[] data) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        return sha.digest(sha.digest(data));
    }

    /**
     * Any method other than the named one returns null from the proxy.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, String method, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (self, m, args) -> m.getName().equals(method) ? answer : null);
    }
}
