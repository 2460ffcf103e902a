/*
 * Validates one previous output to be spent and keeps its hash, index, locking script, amount and
 * key. The constructor checks in a fixed order and throws IllegalArgumentException at the first
 * failure: hash text, index, script text, script shape, push length, then amount. Shape detection
 * uses the non-final opcode bytes of the mainnet ScriptOpcodes, and only the ScriptType found at
 * ordinal 0 survives to the length checks.
 */
package app.mainnet.transaction;

import java.util.Arrays;
import java.util.regex.Pattern;

import app.codec.base.number.UInt;
import app.codec.base.spec.PrivateKey2;
import app.mainnet.script.ScriptOpcodes;
import app.mainnet.type.ScriptType;
import app.analytics.AppExtensionsKt;

public final class SpendableInput {
    /**
     * Sequence value built from -1; SEQUENCE refers to the same object, so either name reads the
     * same value.
     */
    public static final UInt sequenceFinal = new UInt(-1);
    public static final UInt SEQUENCE = sequenceFinal;
    /**
     * index and outputIndex always hold the same number, both set from the constructor's second
     * argument.
     */
    public final int index;
    public final long amount;
    public final String lockingScript;
    public final int outputIndex;
    public final PrivateKey2 privateKey;
    public final String transactionHash;

    public SpendableInput(String str, int i, String str2, long j, PrivateKey2 privateKey2) {
        this.transactionHash = str;
        this.outputIndex = this.index = i;
        this.lockingScript = str2;
        this.amount = j;
        this.privateKey = privateKey2;
        if (!(str.length() > 0)) {
            throw new IllegalArgumentException("Transaction hash must not be null or empty".toString());
        } else if (Pattern.compile("\\p{XDigit}{64}").matcher(str).matches()) {
            if (!(this.outputIndex >= 0)) {
                throw new IllegalArgumentException("Previous transaction output index must not be negative".toString());
            } else if (!(this.lockingScript.length() > 0)) {
                throw new IllegalArgumentException("Locking script must not be null or empty".toString());
            } else if (Pattern.compile("\\p{XDigit}+").matcher(str2).matches()) {
                // Reached only when the script text is one or more hex digits; the regex does not
                // require an even count, so odd-length text goes on to safeHexToBytes as it is.
                String str3 = this.lockingScript;
                byte[] safeHexToBytes = AppExtensionsKt.safeHexToBytes(str3);
                ScriptType scriptType;
                // Detection looks only at the ends: DUP HASH160 first with EQUALVERIFY CHECKSIG
                // last marks P2PKH, and HASH160 first with EQUAL last marks P2SH; the bytes in
                // between are checked afterwards.
                if (safeHexToBytes[0] == ScriptOpcodes.opDup && safeHexToBytes[1] == ScriptOpcodes.opHash160
                        && safeHexToBytes[safeHexToBytes.length - 2] == ScriptOpcodes.opEqualVerify
                        && safeHexToBytes[safeHexToBytes.length - 1] == ScriptOpcodes.opCheckSig) {
                    scriptType = ScriptType.P2PKH;
                } else if (safeHexToBytes[0] == ScriptOpcodes.opHash160
                        && safeHexToBytes[safeHexToBytes.length - 1] == ScriptOpcodes.opEqual) {
                    scriptType = ScriptType.P2SH;
                } else {
                    scriptType = null;
                }
                if (scriptType != null) {
                    int ordinal = scriptType.ordinal();
                    // Only the ScriptType constant at ordinal 0 passes; any other detected type
                    // throws the 'not P2PKH' error in the else branch.
                    if (ordinal == 0) {
                        byte[] safeHexToBytes2 = AppExtensionsKt.safeHexToBytes(this.lockingScript);
                        // push length of the public key hash
                        byte b = safeHexToBytes2[2];
                        // The byte after DUP HASH160 must be a direct push of 1 to 75 bytes;
                        // because Java bytes are signed, any value from 128 up reads as negative
                        // and fails too.
                        if (!(b >= 1 && b <= 75)) {
                            throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                        } else if (!(b == safeHexToBytes2.length - 5)) {
                            String format = String.format("Incorrect PKH size [%s]", Arrays.copyOf(new Object[]{this.lockingScript}, 1));
                            throw new IllegalArgumentException(format.toString());
                        }
                    } else {
                        throw new IllegalArgumentException("Provided locking script is not P2PKH[" + this.lockingScript + "]");
                    }
                } else {
                    String format2 = String.format("Provided locking script is not P2PKH, P2WPKH or P2SH [%s]", Arrays.copyOf(new Object[]{str2}, 1));
                    throw new IllegalArgumentException(format2);
                }
                // Amount is checked last, so an invalid script is reported before a zero or
                // negative amount.
                if (!(this.amount > 0)) {
                    throw new IllegalArgumentException("Amount of satoshi must be a positive coinValue".toString());
                }
                return;
            } else {
                throw new IllegalArgumentException("Locking script must be in hex".toString());
            }
        } else {
            throw new IllegalArgumentException("Transaction hash must be 64 digit hex".toString());
        }
    }

    /**
     * Decodes the stored hex again on each call; unlike the Royale input, no precomputed or
     * reversed copy is kept.
     */
    public final byte[] getTransactionHashBytes() {
        return AppExtensionsKt.safeHexToBytes(this.transactionHash);
    }

    @Override
    public String toString() {
        return this.transactionHash + ' ' + this.outputIndex + ' ' + this.lockingScript + ' ' + this.amount;
    }
}
