/*
 * Holds standard script opcode bytes. The lowercase fields are non-final, and they are what the
 * mainnet input parser and output builder read, so reassigning one changes both; the uppercase
 * copies are final.
 */
package app.mainnet.script;

public final class ScriptOpcodes {
    public static final ScriptOpcodes instance = null;
    public static byte opDup = (byte) 118;
    public static byte opHash160 = (byte) 169;
    public static byte opEqual = (byte) 135;
    public static byte opEqualVerify = (byte) 136;
    public static byte opCheckSig = (byte) 172;

    public static final byte OP_DUP = (byte) 118;
    public static final byte OP_HASH160 = (byte) 169;
    public static final byte OP_EQUALVERIFY = (byte) 136;
    public static final byte OP_CHECKSIG = (byte) 172;
}
