package app.royale.transaction;

import app.crypto.hash.Sha256Hash;

import java.util.EnumSet;
import java.util.Set;

/**
 * A BTCV transaction as BtcvTransactionSource serializes it, field by field in hex: the raw
 * transaction that BtcvTxBroadcaster pushes, and its id (hash), which leaves out the segwit
 * marker, flag and witnesses.
 */
public final class BtcvTransaction {

    /** The transaction's fields and sections, in the order they are written. */
    public enum Field {
        VERSION, MARKER, FLAG, INPUT_COUNT, INPUT, TRANSACTION_OUT, TOUT_INDEX, UNLOCK_LENGTH, UNLOCK, SEQUENCE,
        OUTPUT_COUNT, OUTPUT, AMOUNT, LOCK_LENGTH, LOCK, WITNESSES, WITNESS, LOCKTIME
    }

    private static final Set<Field> WITNESS_DATA = EnumSet.of(Field.MARKER, Field.FLAG, Field.WITNESSES, Field.WITNESS);

    /** The whole transaction in hex. */
    public final StringBuilder raw = new StringBuilder();
    /** The transaction without its witness data, in hex: what the id is the hash of. */
    private final StringBuilder stripped = new StringBuilder();
    /** The transaction id: the double SHA-256 of the stripped transaction, bytes reversed, in hex. */
    public final Object hash = new Object() {
        @Override
        public String toString() {
            byte[] bytes = org.bouncycastle.util.encoders.Hex.decode(stripped.toString());
            byte[] digest = Sha256Hash.hashTwice(bytes, 0, bytes.length);
            StringBuilder id = new StringBuilder();
            for (int k = digest.length - 1; k >= 0; k--) id.append(String.format("%02x", digest[k] & 0xff));
            return id.toString();
        }
    };

    /** Appends a field's hex. */
    public void addField(Field field, String hex) {
        raw.append(hex);
        if (!WITNESS_DATA.contains(field)) stripped.append(hex);
    }

    /** Starts a section (an input, an output, the witnesses): its fields follow; it writes nothing itself. */
    public void beginSection(Field field) {
    }
}
