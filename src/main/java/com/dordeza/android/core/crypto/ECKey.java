/*
 * The public point is computed from the private scalar once, at construction. Every public-key
 * accessor returns that point or its compressed encoding. The hashing accessors all give hash160
 * of the compressed key. signRS produces deterministic, low-S r and s, and sign wraps them in DER.
 * sha256 and hash160 are static and also used by other classes.
 */
package com.dordeza.android.core.crypto;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

/** A secp256k1 key pair: the private scalar, its public point, and the hashes and signatures made from them. */
public class ECKey {
    public static final X9ECParameters CURVE_K1 = CustomNamedCurves.getByName("secp256k1");
    public static final X9ECParameters CURVE_R1 = CustomNamedCurves.getByName("secp256r1");
    /**
     * Public-key derivation and signing both use these secp256k1 domain parameters.
     */
    public static final ECDomainParameters CURVE = new ECDomainParameters(CURVE_K1.getCurve(), CURVE_K1.getG(), CURVE_K1.getN(), CURVE_K1.getH());
    /**
     * This is floor(n/2). Signatures with s above it are replaced by n−s.
     */
    private static final BigInteger HALF_N = CURVE.getN().shiftRight(1);

    public final BigInteger priv;
    public final ECPoint pub;

    public ECKey(BigInteger priv) {
        this.priv = priv;
        // The point is stored normalized, in affine coordinates.
        this.pub = CURVE.getG().multiply(priv).normalize();
    }

    public ECKey(byte[] privKeyBytes) {
        // Signum 1 reads the bytes as unsigned big-endian, so a leading byte of 0x80 or more does
        // not make the scalar negative.
        this(new BigInteger(1, privKeyBytes));
    }

    /** The private key as 32 big-endian bytes. */
    public byte[] d() {
        // toByteArray can return 33 bytes (with a leading zero sign byte) or fewer than 32.
        // Copying the low bytes right-aligned always gives exactly 32. Example: a 31-byte value
        // leaves out[0] as 0.
        byte[] bytes = priv.toByteArray();
        byte[] out = new byte[32];
        int len = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - len, out, 32 - len, len);
        return out;
    }

    public String getPrivateKeyHex() {
        return Hex.toHexString(d());
    }

    public ECPoint getPubKeyPoint() {
        return pub;
    }

    public byte[] getPubKey() {
        // The compressed form is 33 bytes: a 0x02 or 0x03 prefix followed by x.
        return pub.getEncoded(true);
    }

    public byte[] getPubKey(boolean compressed) {
        // false gives the 65-byte uncompressed form.
        return pub.getEncoded(compressed);
    }

    /** Keys are always used in compressed form. */
    public boolean h() {
        return true;
    }

    /** RIPEMD-160 of SHA-256 of the compressed public key. */
    public byte[] f() {
        return hash160(getPubKey());
    }

    public boolean isCompressed() {
        return h();
    }

    public byte[] getPubKeyHash() {
        return f();
    }

    /** The public key's hash, point and compressed bytes under the names that the BTC inputs read. */
    public byte[] publicKeyHash() {
        return f();
    }

    public ECPoint getPoint() {
        return pub;
    }

    public byte[] getBytes() {
        return getPubKey();
    }

    public static byte[] hash160(byte[] input) {
        byte[] sha = sha256(input);
        RIPEMD160Digest ripemd = new RIPEMD160Digest();
        ripemd.update(sha, 0, sha.length);
        // The RIPEMD-160 output is 20 bytes.
        byte[] out = new byte[20];
        ripemd.doFinal(out, 0);
        return out;
    }

    public static byte[] sha256(byte[] input) {
        try {
            // Java platforms must provide SHA-256, so this catch only turns the checked exception
            // into an unchecked one.
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deterministic (RFC 6979) ECDSA of a 32-byte hash, low S: {r, s}. */
    public BigInteger[] signRS(byte[] hash) {
        // HMacDSAKCalculator derives k from the key and the hash, so the same inputs always give
        // the same signature.
        ECDSASigner signer = new ECDSASigner(new HMacDSAKCalculator(new SHA256Digest()));
        signer.init(true, new ECPrivateKeyParameters(priv, CURVE));
        BigInteger[] rs = signer.generateSignature(hash);
        // Both s and n−s verify against the same hash. Keeping the lower one makes the signature
        // unique.
        if (rs[1].compareTo(HALF_N) > 0) {
            rs[1] = CURVE.getN().subtract(rs[1]);
        }
        return rs;
    }

    /** DER-encoded ECDSA signature of a 32-byte hash. */
    public byte[] sign(byte[] hash) {
        BigInteger[] rs = signRS(hash);
        // toByteArray gives the minimal two's-complement form, with a leading zero when the top
        // bit is set, which is the form a DER INTEGER requires.
        byte[] r = rs[0].toByteArray();
        byte[] s = rs[1].toByteArray();
        byte[] der = new byte[6 + r.length + s.length];
        der[0] = 0x30;
        // r and s are each at most 33 bytes, so the content length is at most 70 and fits in one
        // short-form byte. Example: r of 33 bytes and s of 32 bytes give der[1] = 69 and a total
        // of 71 bytes.
        der[1] = (byte) (4 + r.length + s.length);
        der[2] = 0x02;
        der[3] = (byte) r.length;
        System.arraycopy(r, 0, der, 4, r.length);
        der[4 + r.length] = 0x02;
        der[5 + r.length] = (byte) s.length;
        System.arraycopy(s, 0, der, 6 + r.length, s.length);
        return der;
    }
}
