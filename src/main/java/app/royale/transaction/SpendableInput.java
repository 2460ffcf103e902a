/*
 * Validates one previous output that must be locked to the supplied key's public key hash as a
 * version-0 witness program, then precomputes the hash bytes and sequence. Checks run in order,
 * hash, index, script text, resolved type, witness bytes, key match and amount, and the first
 * failure throws IllegalArgumentException. The final fields transactionBytes and isChange are
 * assigned only on the success path, since every other branch throws.
 */
package app.royale.transaction;

import java.util.Arrays;

import app.codec.base.ByteBuilder;
import app.codec.base.InputValidator;
import app.codec.base.number.UInt;
import app.codec.base.spec.PrivateKey2;
import app.royale.type.RoyaleScriptType;
import app.analytics.AppExtensionsKt;
import r0.n.g;

public final class SpendableInput {
    /**
     * Default sequence built from -1 and assigned to each new input; the sequence field itself
     * stays mutable.
     */
    public static final UInt sequenceFinal = new UInt(-1);
    public final long amount;
    /**
     * Set from the resolver's isSegwit flag for the script, not from any change marker.
     */
    public final boolean isChange;
    public final String lockingScript;
    public final int outputIndex;
    public final PrivateKey2 privateKey;
    public UInt sequence;
    public final String transactionHash;
    /**
     * The hash bytes after ByteBuilder.reversed(), computed once in the constructor.
     */
    public final byte[] transactionBytes;

    public SpendableInput(String str, int i, String str2, long j, PrivateKey2 privateKey2) {
        this.transactionHash = str;
        this.outputIndex = i;
        this.lockingScript = str2;
        this.amount = j;
        this.privateKey = privateKey2;
        if (!InputValidator.isNullOrEmpty(str)) {
            if (!InputValidator.isTransactionHash(str)) {
                throw new IllegalArgumentException("Transaction hash must be 64 digit hex".toString());
            } else if (!(this.outputIndex >= 0)) {
                throw new IllegalArgumentException("Previous transaction output index must not be negative".toString());
            } else if (!InputValidator.isNullOrEmpty(str2)) {
                if (InputValidator.isHex(str2)) {
                    byte[] safeHexToBytes = AppExtensionsKt.safeHexToBytes(str2);
                    RoyaleScriptType.ScriptTypeResolver resolver = RoyaleScriptType.resolver;
                    // Only the RoyaleScriptType resolved at ordinal 3 passes; any other type
                    // throws the 'not P2WPKH' error.
                    if (resolver.resolve(str2).ordinal() == 3) {
                        // Public key hash of the supplied key; the script's program must match it
                        // byte for byte, so the key must be the one the script pays to.
                        byte[] f = privateKey2.publicKey.getPubKeyHash();
                        // witness version 0
                        if (safeHexToBytes[0] == ((byte) 0)) {
                            // The second byte is the push length: it must be a direct push of 1 to
                            // 75 and equal the key hash length. Example: 00 14 followed by 20
                            // bytes passes against a 20-byte hash.
                            byte b = safeHexToBytes[1];
                            if (!(b >= 1 && b <= 75)) {
                                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                            } else if (!(b == f.length)) {
                                String format = String.format("Incorrect WPKH size [%s]", Arrays.copyOf(new Object[]{str2}, 1));
                                throw new IllegalArgumentException(format.toString());
                            } else if (Arrays.equals(g.F(AppExtensionsKt.dropBytes(safeHexToBytes, 2)), f)) {
                                // Reached only when everything after the first two bytes equals
                                // the key hash; because the whole remainder is compared, trailing
                                // extra bytes fail too. The amount is checked only after all
                                // script checks.
                                if (!(j > 0)) {
                                    throw new IllegalArgumentException("Amount of satoshi must be a positive coinValue".toString());
                                }
                                byte[] safeHexToBytes3 = AppExtensionsKt.safeHexToBytes(str);
                                this.transactionBytes = new ByteBuilder(Arrays.copyOf(safeHexToBytes3, safeHexToBytes3.length)).reversed();
                                // Resolves the script a second time to read isSegwit; the result
                                // is stored in isChange.
                                this.isChange = resolver.resolve(str2).isSegwit;
                                UInt uInt = sequenceFinal;
                                this.sequence = uInt;
                                return;
                            } else {
                                // A program that does not match the key hash shares this generic
                                // message with the wrong-version-byte case below.
                                String format2 = String.format("Provided locking script is not P2PKH, P2WPKH or P2SH [%s]", Arrays.copyOf(new Object[]{str2}, 1));
                                throw new IllegalArgumentException(format2.toString());
                            }
                        } else {
                            String format3 = String.format("Provided locking script is not P2PKH, P2WPKH or P2SH [%s]", Arrays.copyOf(new Object[]{str2}, 1));
                            throw new IllegalArgumentException(format3.toString());
                        }
                    } else {
                        throw new IllegalArgumentException("Provided locking script is not P2WPKH [" + str2 + "]");
                    }
                } else {
                    throw new IllegalArgumentException("Locking script must be in hex".toString());
                }
            } else {
                throw new IllegalArgumentException("Locking script must not be null or empty".toString());
            }
        } else {
            throw new IllegalArgumentException("Transaction hash must not be null or empty".toString());
        }
    }

    @Override
    public String toString() {
        // Fields are newline-separated, unlike the space-separated mainnet input.
        return this.transactionHash + "\n" + this.outputIndex + "\n" + this.lockingScript + "\n" + this.amount;
    }
}
