/*
 * Encodes and decodes Bech32 strings and regroups bits between 8-bit bytes and the 5-bit values
 * Bech32 carries. encode and decode share expand and polymod: the prefix is spread into high and
 * low bits around a zero slot, the values follow, and polymod runs the checksum over the result.
 * encode appends six checksum characters; decode verifies and strips them. convertBits is a
 * separate step, run before encode or after decode.
 */
package app.wallet.address.segwit;

import app.codec.base.spec.CodecException;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/** Bech32 (BIP-173): a human-readable part, a separator '1', 5-bit data and a six-character checksum. */
public final class Bech32 {
    private static final String CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
    private static final int[] GENERATOR = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};

    private Bech32() {
    }

    public static final class Bech32Data {
        public final String hrp;
        public final byte[] data;

        public Bech32Data(String hrp, byte[] data) {
            this.hrp = hrp;
            this.data = data;
        }
    }

    private static int polymod(byte[] values) {
        int chk = 1;
        for (byte v : values) {
            // The five bits about to leave the 30-bit state are saved before the shift; each set
            // bit i among them XORs GENERATOR[i] back in.
            int top = chk >>> 25;
            chk = ((chk & 0x1ffffff) << 5) ^ (v & 0xff);
            for (int i = 0; i < 5; i++) {
                if (((top >>> i) & 1) != 0) {
                    chk ^= GENERATOR[i];
                }
            }
        }
        return chk;
    }

    private static byte[] expand(String hrp, byte[] data, int extra) {
        int n = hrp.length();
        // Layout: high bits of each prefix character, one zero, low bits of each character, the
        // values, then extra zero slots; encode passes 6 to leave room for the checksum, decode 0
        // because its values already end with it.
        byte[] out = new byte[n * 2 + 1 + data.length + extra];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) (hrp.charAt(i) >> 5);
            out[n + 1 + i] = (byte) (hrp.charAt(i) & 31);
        }
        System.arraycopy(data, 0, out, n * 2 + 1, data.length);
        return out;
    }

    /** Encodes 5-bit values under the prefix. */
    public static String encode(String hrp, byte[] values) {
        // XOR with 1 makes the finished string give a polymod of exactly 1 when decode checks it.
        int mod = polymod(expand(hrp, values, 6)) ^ 1;
        StringBuilder sb = new StringBuilder(hrp).append('1');
        for (byte v : values) {
            sb.append(CHARSET.charAt(v));
        }
        for (int i = 0; i < 6; i++) {
            // The 30-bit checksum is cut into six 5-bit groups from the top: i=0 takes bits 25 to
            // 29, i=5 bits 0 to 4.
            sb.append(CHARSET.charAt((mod >>> (5 * (5 - i))) & 31));
        }
        return sb.toString();
    }

    /** The prefix and 5-bit values of a Bech32 string; throws on a bad character or checksum. */
    public static Bech32Data decode(String str) {
        String lower = str.toLowerCase(Locale.ROOT);
        // Mixed case is rejected, but all upper-case input is accepted and read in lower case.
        if (!lower.equals(str) && !str.toUpperCase(Locale.ROOT).equals(str)) {
            throw new CodecException("Cannot mix upper and lower case");
        }
        int pos = lower.lastIndexOf('1');
        // The last '1' is the separator, since the charset has no '1'; the prefix needs at least
        // one character, the data part at least the six checksum characters, and the whole string
        // at most 90.
        if (pos < 1 || pos + 7 > lower.length() || lower.length() > 90) {
            throw new CodecException("Invalid separator or length");
        }
        String hrp = lower.substring(0, pos);
        byte[] values = new byte[lower.length() - pos - 1];
        for (int i = 0; i < values.length; i++) {
            int c = CHARSET.indexOf(lower.charAt(pos + 1 + i));
            if (c < 0) {
                throw new CodecException.InvalidCharacterException(lower.charAt(pos + 1 + i), pos + 1 + i);
            }
            values[i] = (byte) c;
        }
        // Over all values, checksum included, the residue must equal 1, the constant encode XORed
        // in.
        if (polymod(expand(hrp, values, 0)) != 1) {
            throw new CodecException.ChecksumException();
        }
        // Dropping the last six values removes the checksum; a string with exactly six data
        // characters yields an empty data array.
        byte[] data = new byte[values.length - 6];
        System.arraycopy(values, 0, data, 0, data.length);
        return new Bech32Data(hrp, data);
    }

    /** Regroups length bytes from offset, e.g. 8-bit bytes into 5-bit values with padding. */
    public static byte[] convertBits(byte[] in, int offset, int length, int fromBits, int toBits, boolean pad) {
        int acc = 0;
        int bits = 0;
        // e.g. fromBits 8 to toBits 5: maxv is 31, each byte adds 8 bits to acc, and whole 5-bit
        // groups are written while at least 5 remain, so 20 bytes (160 bits) give exactly 32
        // values.
        int maxv = (1 << toBits) - 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = offset; i < offset + length; i++) {
            acc = (acc << fromBits) | (in[i] & 0xff);
            bits += fromBits;
            while (bits >= toBits) {
                bits -= toBits;
                out.write((acc >>> bits) & maxv);
            }
        }
        // With padding, leftover bits are shifted up and written as one last zero-filled value;
        // e.g. one byte to 5 bits gives two values, the second holding 3 bits plus 2 zero bits.
        if (pad && bits > 0) {
            out.write((acc << (toBits - bits)) & maxv);
        } else if (!pad && (bits >= fromBits || ((acc << (toBits - bits)) & maxv) != 0)) {
            throw new CodecException("Could not convert bits, invalid padding");
        }
        return out.toByteArray();
    }
}
