package app.royale.type;

import org.bouncycastle.util.encoders.Hex;

/**
 * The kinds of locking script on the BTCV network. TransactionOutput and SpendableInput branch on
 * the ordinals: 0 P2PKH, 2 P2SH, 3 a version-0 witness key hash.
 */
public enum RoyaleScriptType {
    P2PKH(false),
    P2PK(false),
    P2SH(false),
    P2WPKH(true);

    public static final ScriptTypeResolver resolver = new ScriptTypeResolver();
    public static final ScriptTypeResolver Companion = resolver;

    /** Whether the script is spent with a witness. */
    public final boolean isSegwit;

    RoyaleScriptType(boolean isSegwit) {
        this.isSegwit = isSegwit;
    }

    /** Reads a locking script's type from its opcodes. */
    public static final class ScriptTypeResolver {
        ScriptTypeResolver() {
        }

        /** The type of a hex locking script; throws IllegalArgumentException for one it does not know. */
        public RoyaleScriptType resolve(String hexScript) {
            byte[] s = Hex.decode(hexScript);
            int n = s.length;
            if (n == 25 && s[0] == (byte) 0x76 && s[1] == (byte) 0xa9 && s[2] == 20 && s[23] == (byte) 0x88 && s[24] == (byte) 0xac) {
                return P2PKH;
            }
            if (n == 23 && s[0] == (byte) 0xa9 && s[1] == 20 && s[22] == (byte) 0x87) {
                return P2SH;
            }
            if (n == 22 && s[0] == 0 && s[1] == 20) {
                return P2WPKH;
            }
            if ((n == 35 || n == 67) && s[0] == n - 2 && s[n - 1] == (byte) 0xac) {
                return P2PK;
            }
            throw new IllegalArgumentException("Unknown locking script [" + hexScript + "]");
        }

        public RoyaleScriptType fromScript(String hexScript) {
            return resolve(hexScript);
        }
    }
}
