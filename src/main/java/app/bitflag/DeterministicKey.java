/*
 * Holds a private key with its chain code and derives child keys by the BIP-32 rule.
 * HdKeyGenerator creates the master key, and every other key comes from getChild calls down a
 * path.
 */
package app.bitflag;

import com.dordeza.android.core.crypto.ECKey;

import java.math.BigInteger;
import java.nio.ByteBuffer;

import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

/** A BIP-32 extended private key: the key and its chain code. */
public class DeterministicKey extends ECKey {
    public final byte[] chainCode;

    public DeterministicKey(BigInteger priv, byte[] chainCode) {
        super(priv);
        this.chainCode = chainCode;
    }

    public ECKey getKey() {
        return this;
    }

    /** Child at the given index; an index with the high bit set is hardened. */
    public DeterministicKey getChild(int index) {
        // Room for a 33-byte key part and a 4-byte big-endian index. A negative index takes the
        // zero-byte branch, the others the public key.
        ByteBuffer data = ByteBuffer.allocate(37);
        if (index < 0) {
            data.put((byte) 0).put(d());
        } else {
            data.put(getPubKey());
        }
        data.putInt(index);
        byte[] i = hmacSha512(chainCode, data.array());
        BigInteger il = new BigInteger(1, java.util.Arrays.copyOfRange(i, 0, 32));
        // The child's private key is (IL + parent key) mod n, where IL is the left 32 bytes of the
        // HMAC, read as unsigned.
        BigInteger child = il.add(priv).mod(CURVE.getN());
        // BIP-32 rejects a child when IL is at least n or the sum is zero. Here it moves on to the
        // next index, so the result can come from index + 1.
        if (il.compareTo(CURVE.getN()) >= 0 || child.signum() == 0) {
            return getChild(index + 1);
        }
        return new DeterministicKey(child, java.util.Arrays.copyOfRange(i, 32, 64));
    }

    static byte[] hmacSha512(byte[] key, byte[] data) {
        HMac mac = new HMac(new SHA512Digest());
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] out = new byte[64];
        mac.doFinal(out, 0);
        return out;
    }

    /** The private key as 64 hex digits. */
    public String getPrivateKeyHex() {
        // The number is zero-padded to 64 digits, so a key of 255 prints as 62 zeros followed by
        // "ff".
        return String.format("%064x", priv);
    }
}
