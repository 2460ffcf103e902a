package app.wallet.core.eos.chain.key;

import app.crypto.key.KeyEncoder;

import org.bouncycastle.asn1.x9.X9ECParameters;

import java.math.BigInteger;

/**
 * An ECDSA signature (r, s) with the recovery id that SignedTransaction finds. Its string form is
 * EOS's: "SIG_K1_" and Base58 of the header byte (27 + 4 + recId, a compressed key), r, s and a
 * RIPEMD-160 checksum, as KeyEncoder builds it.
 */
public final class EcdsaSignature {
    public final BigInteger r;
    public final BigInteger s;
    public final X9ECParameters curve;
    public int recId = -1;

    public EcdsaSignature(BigInteger r, BigInteger s, X9ECParameters curve) {
        this.r = r;
        this.s = s;
        this.curve = curve;
    }

    private static void put32(BigInteger value, byte[] out, int offset) {
        byte[] bytes = value.toByteArray();
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, out, offset + 32 - length, length);
    }

    @Override
    public String toString() {
        byte[] data = new byte[65];
        data[0] = (byte) (recId + 27 + 4);
        put32(r, data, 1);
        put32(s, data, 33);
        return KeyEncoder.encode("SIG", curve, data);
    }
}
