package app.codec.base.number;

import org.bouncycastle.util.encoders.Hex;

/** An unsigned 32-bit value as a transaction writes it: four bytes, least significant first. */
public final class UInt {
    public final long value;
    public final byte[] litEndBytes;
    /** The same four bytes, under the name that the BTC builder reads. */
    public final byte[] bytes;

    public UInt(long value) {
        this.value = value & 0xffffffffL;
        this.litEndBytes = new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
        this.bytes = litEndBytes;
    }

    /** The low byte: a hash type as it follows a signature. */
    public byte toByte() {
        return (byte) value;
    }

    public byte asByte() {
        return toByte();
    }

    /** The value in as few big-endian bytes as it needs (at least one), e.g. a hash type byte. */
    public byte[] toBytes() {
        int n = 1;
        while (n < 4 && (value >>> (8 * n)) != 0) {
            n++;
        }
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[n - 1 - i] = (byte) (value >>> (8 * i));
        }
        return out;
    }

    /** Hex of the little-endian bytes. */
    @Override
    public String toString() {
        return Hex.toHexString(litEndBytes);
    }
}
