package app.codec.base.number;

import org.bouncycastle.util.encoders.Hex;

/** A count as a transaction writes it: one byte below 0xfd, else a marker and 2, 4 or 8 little-endian bytes. */
public final class VarInt {
    public final long value;
    public final byte[] litEndBytes;
    /** The same bytes, under the name that the BTC builder reads. */
    public final byte[] bytes;

    public VarInt(long value) {
        this.value = value;
        int size;
        byte marker;
        if (value >= 0 && value < 0xfd) {
            litEndBytes = new byte[]{(byte) value};
            bytes = litEndBytes;
            return;
        } else if (value >= 0 && value <= 0xffff) {
            size = 2;
            marker = (byte) 0xfd;
        } else if (value >= 0 && value <= 0xffffffffL) {
            size = 4;
            marker = (byte) 0xfe;
        } else {
            size = 8;
            marker = (byte) 0xff;
        }
        byte[] out = new byte[size + 1];
        out[0] = marker;
        for (int i = 0; i < size; i++) {
            out[i + 1] = (byte) (value >>> (8 * i));
        }
        litEndBytes = out;
        bytes = out;
    }

    @Override
    public String toString() {
        return Hex.toHexString(litEndBytes);
    }
}
