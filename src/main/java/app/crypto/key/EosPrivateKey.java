package app.crypto.key;

import app.crypto.hash.Base58;
import app.crypto.hash.Sha256Hash;

import com.dordeza.android.core.crypto.ECKey;

import org.bouncycastle.asn1.x9.X9ECParameters;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * An EOS private key on secp256k1, read from its WIF string: Base58 of the version byte 0x80, the
 * 32 key bytes and the first 4 bytes of their double SHA-256. A string that does not decode to
 * that form, or whose checksum does not match, is refused with IllegalArgumentException.
 */
public final class EosPrivateKey {
    public final BigInteger privKey;
    public final X9ECParameters curve = ECKey.CURVE_K1;
    public final EosPublicKey publicKey;
    private final String wif;

    public EosPrivateKey(String wif) {
        byte[] raw;
        try {
            raw = Base58.decode(wif);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("invalid private key", e);
        }
        if (raw == null || raw.length != 37 || (raw[0] & 0xff) != 0x80) {
            throw new IllegalArgumentException("invalid private key");
        }
        byte[] check = Sha256Hash.doubleSha256(Arrays.copyOf(raw, 33));
        for (int i = 0; i < 4; i++) {
            if (check[i] != raw[33 + i]) {
                throw new IllegalArgumentException("invalid private key checksum");
            }
        }
        BigInteger d = new BigInteger(1, Arrays.copyOfRange(raw, 1, 33));
        if (d.signum() == 0 || d.compareTo(curve.getN()) >= 0) {
            throw new IllegalArgumentException("invalid private key");
        }
        this.privKey = d;
        this.wif = wif;
        this.publicKey = new EosPublicKey(curve.getG().multiply(d).normalize().getEncoded(true), curve);
    }

    /** The key that a seed derives (BIP-44 path m/44'/194'/0'/0/0), written as its WIF. */
    public EosPrivateKey(ECKey key) {
        this(wif(key.d()));
    }

    private static String wif(byte[] d) {
        byte[] raw = new byte[37];
        raw[0] = (byte) 0x80;
        System.arraycopy(d, 0, raw, 1, 32);
        System.arraycopy(Sha256Hash.doubleSha256(Arrays.copyOf(raw, 33)), 0, raw, 33, 4);
        return Base58.encode(raw);
    }

    public final String getPrivateKey() {
        return wif;
    }

    @Override
    public String toString() {
        return wif;
    }
}
