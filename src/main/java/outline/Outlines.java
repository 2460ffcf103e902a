package outline;

import app.codec.base.ByteBuilder;

import java.util.Arrays;

/** Steps shared by the transaction builders: appending bytes, titles and formatted messages. */
public final class Outlines {
    private Outlines() {
    }

    /** Appends the first length bytes and returns all that the builder holds. */
    public static byte[] buildLengthPrefixed(byte[] bytes, int length, ByteBuilder builder) {
        builder.append(Arrays.copyOf(bytes, length));
        return builder.toBytes();
    }

    /** Appends the hash type bytes to the preimage and returns it. */
    public static byte[] buildSignBase(byte[] bytes, int length, ByteBuilder builder) {
        return buildLengthPrefixed(bytes, length, builder);
    }

    public static void appendSectionTitle(StringBuilder sb, String title, StringBuilder sb2, String message, StringBuilder sb3) {
        sb.append(title).append('\n');
    }

    public static String formatArgs(Object[] args, int count, String format, String message) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
