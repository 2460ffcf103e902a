/*
 * Validates and stores one spendable previous output for a transaction: its hash, output index,
 * locking script, amount and signing key. The constructor assigns the fields, then checks them in
 * turn and throws IllegalArgumentException at the first bad value, so any instance that exists has
 * passed every check. The locking script's type, as resolved by RoyaleScriptType's resolver, picks
 * which layout rules apply and sets isSegwit. The hash is also kept byte-reversed in
 * transactionDigest, and sequence starts at the shared default but stays writable.
 */
package app.wallet.tx.model;

import app.royale.type.RoyaleScriptType;
import app.codec.base.ByteBuilder;
import app.codec.base.InputValidator;
import app.codec.base.number.UInt;
import app.codec.base.spec.PrivateKey2;
import app.analytics.AppExtensionsKt;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TxInput {
    /**
     * Default sequence given to every new input; built from -1, and each input can replace it
     * through the public sequence field.
     */
    public static final UInt SEQUENCE = new UInt(-1);
    public final String transactionHash;
    public final int outputIndex;
    public final String lockingScript;
    public final long amount;
    /**
     * The bytes of transactionHash in reverse order of the hex text, filled at the end of the
     * constructor.
     */
    public final byte[] transactionDigest;
    public final boolean isSegwit;
    public final PrivateKey2 privateKey;
    public UInt sequence;

    public TxInput(final String transactionHash,
                   final int outputIndex,
                   final String lockingScript,
                   final long amount,
                   final PrivateKey2 privateKey) {
        super();

        this.transactionHash = transactionHash;
        this.outputIndex = outputIndex;
        this.lockingScript = lockingScript;
        this.amount = amount;
        this.privateKey = privateKey;

        // A null or empty hash fails first; any other hash must pass the 64-digit hex check.
        if ((!InputValidator.isNullOrEmpty(transactionHash))) {
            if (!InputValidator.isTransactionHash(transactionHash)) {
                throw new IllegalArgumentException("Transaction hash must be 64 digit hex".toString());
            }
        } else {
            throw new IllegalArgumentException("Transaction hash must not be null or empty".toString());
        }

        if (!(this.outputIndex >= 0)) {
            throw new IllegalArgumentException("Previous transaction output index must not be negative".toString());
        }

        if ((!InputValidator.isNullOrEmpty(lockingScript))) {
            if (InputValidator.isHex(lockingScript)) {
                final byte[] scriptBytes = AppExtensionsKt.safeHexToBytes(lockingScript);
                switch (RoyaleScriptType.resolver.resolve(lockingScript)) {
                    case P2PKH:
                        // Byte 2 is the push length that follows OP_DUP and OP_HASH160; it must
                        // fit a single-byte push (1 to 75).
                        if (!(scriptBytes[2] >= 1 && scriptBytes[2] <= 75)) {
                            throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                        }

                        // Five bytes surround the hash (two opcodes, the length byte, two closing
                        // opcodes), so a 20-byte hash needs a 25-byte script.
                        if (!(scriptBytes[2] == scriptBytes.length - 5)) {
                            final String format = String.format("Incorrect PKH size [%s]",
                                    Arrays.copyOf(new Object[]{lockingScript}, 1));
                            throw new IllegalArgumentException(format.toString());
                        }
                        break;
                    case P2SH:
                        // Byte 1 is the push length that follows OP_HASH160.
                        if (!(scriptBytes[1] >= 1 && scriptBytes[1] <= 75)) {
                            throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                        }

                        // Three bytes surround the hash here (OP_HASH160, length, OP_EQUAL), so a
                        // 20-byte hash gives a 23-byte script.
                        if (!(scriptBytes[1] == scriptBytes.length - 3)) {
                            final String format = String.format("Incorrect redeemScript size [%s]",
                                    Arrays.copyOf(new Object[]{lockingScript}, 1));
                            throw new IllegalArgumentException(format.toString());
                        }
                        break;
                    case P2WPKH:
                        // Only this branch reads privateKey, so it must be non-null for witness
                        // scripts, which must pay to this key's hash.
                        final byte[] publicKeyHash = privateKey.publicKey.publicKeyHash();
                        // Byte 0 must be witness version 0.
                        if (!(scriptBytes[0] == (byte) 0x00)) {
                            final String format = String.format("Provided locking script is not P2PKH, P2WPKH or P2SH [%s]",
                                    Arrays.copyOf(new Object[]{lockingScript}, 1));
                            throw new IllegalArgumentException(format.toString());
                        }

                        if (!(scriptBytes[1] >= 1 && scriptBytes[1] <= 75)) {
                            throw new IllegalArgumentException("Only one byte op size is supported.".toString());
                        }

                        // The push length must equal the key hash length; for example, 20 for a
                        // 22-byte script.
                        if (!(scriptBytes[1] == publicKeyHash.length)) {
                            final String format = String.format("Incorrect WPKH size [%s]",
                                    Arrays.copyOf(new Object[]{lockingScript}, 1));
                            throw new IllegalArgumentException(format.toString());
                        }

                        // Dropping the version and length bytes leaves the witness program, which
                        // must match the key hash byte for byte.
                        final List<Byte> op = AppExtensionsKt.dropBytes(scriptBytes, 2);

                        if (!Arrays.equals(CollectionsKt.toByteArray(op), publicKeyHash)) {
                            final String format = String.format("Provided locking script is not P2PKH, P2WPKH or P2SH [%s]",
                                    Arrays.copyOf(new Object[]{lockingScript}, 1));
                            throw new IllegalArgumentException(format.toString());
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("Provided locking script is not P2PKH, P2WPKH or P2SH [" + lockingScript + "]");
                }
            } else {
                throw new IllegalArgumentException("Locking script must be in hex".toString());
            }
        } else {
            throw new IllegalArgumentException("Locking script must not be null or empty".toString());
        }

        // Zero and negative amounts are both refused.
        if (this.amount <= 0) {
            throw new IllegalArgumentException("Amount of satoshi must be a positive coinValue".toString());
        }

        byte[] hash = AppExtensionsKt.safeHexToBytes(transactionHash);
        // Example: hex ending in "cd" puts 0xcd first in the digest.
        byte[] hash_ar = new ByteBuilder(Arrays.copyOf(hash, hash.length)).reversed();
        this.transactionDigest = hash_ar;

        // Resolves the script type a second time, only to read its segwit flag.
        this.isSegwit = RoyaleScriptType.resolver.resolve(lockingScript).isSegwit;
        this.sequence = SEQUENCE;
    }

    @Override
    public final String toString() {
        // Hash, index, script and amount, one per line.
        return this.transactionHash + "\n" + this.outputIndex + "\n" + this.lockingScript + '\n' + this.amount;
    }
}
