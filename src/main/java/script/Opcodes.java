/*
 * Script opcode bytes that TxOutput.lockingScript() writes around address hashes to form locking
 * scripts.
 */
package script;

public final class Opcodes {

    public static final Opcodes INSTANCE = null;

    public static byte OP_DUP = (byte) 0x76;
    public static byte OP_HASH160 = (byte) 0xA9;
    public static byte OP_EQUAL = (byte) 0x87;
    public static byte OP_EQUALVERIFY = (byte) 0x88;
    public static byte OP_CHECKSIG = (byte) 0xAC;
}
