package app.codec.base;

/**
 * Unsigned 32-bit number with its four little-endian bytes, as the serializers write it.
 */
public final class UInt {
    public final long value;
    public final byte[] litEndBytes;

    public UInt(long value) {
        this.value = value;
        this.litEndBytes = new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public byte[] getLitEndBytes() {
        return litEndBytes;
    }
}
