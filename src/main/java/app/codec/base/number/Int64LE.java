package app.codec.base.number;

import org.bouncycastle.util.encoders.Hex;

/** An amount as a transaction writes it: eight bytes, least significant first. The second argument is unused. */
public final class Int64LE {
    public final long value;
    public final byte[] litEndBytes;
    /** The same eight bytes, under the name that the BTC builder reads. */
    public final byte[] bytes;

    public Int64LE(long value, Object unused) {
        this.value = value;
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) (value >>> (8 * i));
        }
        this.litEndBytes = out;
        this.bytes = out;
    }

    @Override
    public String toString() {
        return Hex.toHexString(litEndBytes);
    }
}
