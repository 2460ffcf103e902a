/*
 * Holds the same opcode byte values as the mainnet set, as non-final statics read by the Royale
 * output script builder.
 */
package app.royale.script;

public final class ScriptOpcodes {
    public static final ScriptOpcodes instance = null;
    public static byte opDup = (byte) 118;
    public static byte opHash160 = (byte) 169;
    public static byte opEqual = (byte) 135;
    public static byte opEqualVerify = (byte) 136;
    public static byte opCheckSig = (byte) 172;
}
