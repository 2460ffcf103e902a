package app.cashaddr;

import java.util.Locale;

/** Bitcoin Cash's CashAddr format: "bitcoincash:" + base32 of a version byte and the hash, with a 40-bit BCH checksum. */
public final class CashAddress {
    public static final String PREFIX = "bitcoincash";
    private static final String CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

    private CashAddress() {
    }

    /** Whether the text is a checksummed P2PKH or P2SH CashAddr of 20 bytes, with or without its prefix. */
    public static boolean isValid(String address) {
        try {
            toHash160(address);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The 20-byte hash that the address pays to; throws IllegalArgumentException on a bad address. */
    public static byte[] toHash160(String address) {
        if (address == null) {
            throw new IllegalArgumentException("No address");
        }
        String text = address.toLowerCase(Locale.ROOT);
        if (!text.equals(address) && !address.toUpperCase(Locale.ROOT).equals(address)) {
            throw new IllegalArgumentException("Mixed case address");
        }
        String prefix = PREFIX;
        int colon = text.indexOf(':');
        if (colon >= 0) {
            prefix = text.substring(0, colon);
            text = text.substring(colon + 1);
        }
        if (!PREFIX.equals(prefix) || text.length() != 42) {
            throw new IllegalArgumentException("Not a Bitcoin Cash address");
        }
        byte[] values = new byte[text.length()];
        for (int i = 0; i < text.length(); i++) {
            int v = CHARSET.indexOf(text.charAt(i));
            if (v < 0) {
                throw new IllegalArgumentException("Bad character in address");
            }
            values[i] = (byte) v;
        }
        if (polymod(prefix, values) != 0) {
            throw new IllegalArgumentException("Bad address checksum");
        }
        // 34 five-bit groups carry the version byte and 20 hash bytes (168 bits, 2 of padding)
        byte[] payload = new byte[21];
        int acc = 0;
        int bits = 0;
        int n = 0;
        for (int i = 0; i < 34; i++) {
            acc = (acc << 5) | values[i];
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                payload[n++] = (byte) (acc >> bits);
            }
        }
        if (payload[0] != 0 && payload[0] != 8) {
            throw new IllegalArgumentException("Unsupported address version");
        }
        byte[] hash = new byte[20];
        System.arraycopy(payload, 1, hash, 0, 20);
        return hash;
    }

    /** The CashAddr of a legacy address' version byte and 20-byte hash (as Base58Check decodes it): P2PKH, or P2SH for version 5. */
    public static String encode(byte[] legacy) {
        byte[] payload = new byte[21];
        payload[0] = (byte) (legacy[0] == 5 ? 8 : 0);
        System.arraycopy(legacy, 1, payload, 1, 20);
        byte[] values = new byte[42];
        int acc = 0;
        int bits = 0;
        int n = 0;
        for (byte b : payload) {
            acc = (acc << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                values[n++] = (byte) ((acc >> bits) & 0x1f);
            }
        }
        values[n] = (byte) ((acc << (5 - bits)) & 0x1f);
        // the last 8 groups, still zero, take the checksum
        long checksum = polymod(PREFIX, values);
        StringBuilder address = new StringBuilder(PREFIX).append(':');
        for (int i = 0; i < 42; i++) {
            int v = i < 34 ? values[i] : (int) ((checksum >> (5 * (41 - i))) & 0x1f);
            address.append(CHARSET.charAt(v));
        }
        return address.toString();
    }

    private static long polymod(String prefix, byte[] values) {
        long c = 1;
        for (int i = 0; i < prefix.length() + 1 + values.length; i++) {
            int d = i < prefix.length() ? prefix.charAt(i) & 0x1f : i == prefix.length() ? 0 : values[i - prefix.length() - 1];
            long c0 = c >>> 35;
            c = ((c & 0x07ffffffffL) << 5) ^ d;
            if ((c0 & 0x01) != 0) c ^= 0x98f2bc8e61L;
            if ((c0 & 0x02) != 0) c ^= 0x79b76d99e2L;
            if ((c0 & 0x04) != 0) c ^= 0xf33e5fb3c4L;
            if ((c0 & 0x08) != 0) c ^= 0xae2eabe2a8L;
            if ((c0 & 0x10) != 0) c ^= 0x1e4f43e470L;
        }
        return c ^ 1;
    }
}
