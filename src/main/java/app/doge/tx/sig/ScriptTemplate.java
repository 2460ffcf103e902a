package app.doge.tx.sig;

/** The ends of a pay-to-public-key-hash script: OP_DUP OP_HASH160 ... OP_EQUALVERIFY OP_CHECKSIG. */
public final class ScriptTemplate {
    public static final ScriptTemplate INSTANCE = new ScriptTemplate();
    public static final byte PREFIX = (byte) 0x76;
    public static final byte SECOND = (byte) 0xa9;
    public static final byte SUFFIX_A = (byte) 0x88;
    public static final byte SUFFIX_B = (byte) 0xac;
}
