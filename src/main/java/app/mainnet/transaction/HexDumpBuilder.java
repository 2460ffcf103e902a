package app.mainnet.transaction;

import java.util.Arrays;

/**
 * Collects a transaction's hex, a labelled per-field log, and running byte counts.
 */
public final class HexDumpBuilder {
    public final StringBuilder hex = new StringBuilder();
    public final StringBuilder log = new StringBuilder();
    public int size;
    public int witnessSize;

    public static void appendField(HexDumpBuilder hexDumpBuilder, String str, String str2, boolean z, int i) {
        // bit 4 of the mask selects the default, which counts the field as witness data
        boolean witness = (i & 4) != 0 ? true : z;
        // Two hex digits make one byte, so "abcd" adds 2 to size.
        int length = str2.length() / 2;
        hexDumpBuilder.size += length;
        hexDumpBuilder.witnessSize += witness ? length : 0;
        hexDumpBuilder.hex.append(str2);
        StringBuilder sb = hexDumpBuilder.log;
        // Labels are left-aligned and padded to 25 columns so the hex values line up.
        String format = String.format("%-25s", Arrays.copyOf(new Object[]{str}, 1));
        sb.append(format);
        sb.append(str2).append('\n');
    }

    /** The same buffers under the names that the BCH transaction builder uses. */
    public final StringBuilder raw = hex;
    public final StringBuilder dump = log;

    public static void addField(HexDumpBuilder hexDumpBuilder, String str, String str2, boolean z, int i) {
        appendField(hexDumpBuilder, str, str2, z, i);
    }
}
