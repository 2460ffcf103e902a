package app.mainnet.script;

import app.codec.base.number.UInt;

/** Bitcoin Cash signature hash types: ALL with the fork-id bit (0x41), as SighashFlags gives it. */
public final class SigHashType {
    public static final SigHashType ALL = new SigHashType(SighashFlags.sighashAllForkId);

    public final UInt value;
    /** The four bytes that end a signature's preimage. */
    public final byte[] litEndBytes;

    private SigHashType(UInt value) {
        this.value = value;
        this.litEndBytes = value.litEndBytes;
    }

    /** The type's significant bytes, least first: the one byte that follows a signature. */
    public byte[] toLitEndBytes() {
        byte[] bytes = value.toBytes();
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = bytes[bytes.length - 1 - i];
        }
        return out;
    }
}
