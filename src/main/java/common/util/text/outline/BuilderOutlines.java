/*
 * Static helpers for text and hash building: newBuilder starts a StringBuilder, a finishWith
 * method appends one value and the closing text, and mixLongHash folds a long into a running hash.
 */
package common.util.text.outline;

/** Shared pieces of the value classes' toString and hashCode. */
public final class BuilderOutlines {

    private BuilderOutlines() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String finishWithString(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String finishWithLong(StringBuilder builder, long value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * The long's hash is added before multiplying: value 5, hash 1, multiplier 31 gives (1 + 5) *
     * 31 = 186.
     */
    public static int mixLongHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
