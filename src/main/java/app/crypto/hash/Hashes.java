package app.crypto.hash;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import com.google.common.base.Preconditions;

public class Hashes {

    public static final b.i.b.a.a SPACE_SPLITTER = new b.i.b.a.a(" ");

    public static final b.i.b.c.a BASE_ENCODING;

    static {
        // Lower-case variant of the encoding, cached on the encoding instance
        b.i.b.c.a.d encoding = (b.i.b.c.a.d) b.i.b.c.a.a_6;
        b.i.b.c.a lowerCaseEncoding = encoding.d;
        // Built only once; after that the cached instance on the encoding is reused.
        if (lowerCaseEncoding == null) {
            b.i.b.c.a.a_2 alphabet = encoding.b_5;
            boolean hasUpperCase = false;
            for (char ch : alphabet.b_5) {
                if (ch >= 'A' && ch <= 'Z') {
                    hasUpperCase = true;
                    break;
                }
            }
            // Only alphabets containing upper-case letters are rewritten. Otherwise the original
            // alphabet is kept, and the identity check below reuses the encoding itself.
            if (hasUpperCase) {
                boolean hasLowerCase = false;
                for (char ch : alphabet.b_5) {
                    if (ch >= 'a' && ch <= 'z') {
                        hasLowerCase = true;
                        break;
                    }
                }
                Preconditions.checkState(!hasLowerCase, "Cannot call lowerCase() on a mixed-case alphabet");
                char[] lowerCased = new char[alphabet.b_5.length];
                for (int i = 0; i < alphabet.b_5.length; i++) {
                    char ch = alphabet.b_5[i];
                    if (ch >= 'A' && ch <= 'Z') {
                        // ASCII upper and lower case differ only in bit 0x20. For example, 'A'
                        // (0x41) becomes 'a' (0x61).
                        ch ^= 0x20;
                    }
                    lowerCased[i] = ch;
                }
                alphabet = new b.i.b.c.a.a_2(alphabet.a_6 + ".lowerCase()", lowerCased);
            }
            if (alphabet == encoding.b_5) {
                lowerCaseEncoding = encoding;
            } else {
                lowerCaseEncoding = encoding.d(alphabet, encoding.c);
            }
            // Cached on the shared encoding so every later lookup returns the same instance.
            encoding.d = lowerCaseEncoding;
        }
        BASE_ENCODING = lowerCaseEncoding;
    }

    public static long currentTimeSeconds() {
        // Truncates to whole seconds, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Computes the hash160 for the given input byte array.
     *
     * @param input The input byte array to compute the hash160 for
     * @return The hash160 for the input byte array
     */
    public static byte[] hash160(byte[] input) {
        // Compute the SHA-256 hash of the input.
        byte[] sha256hash = Sha256Hash.sha256(input);

        // Digest the SHA-256 hash again.
        RIPEMD160Digest digest = new RIPEMD160Digest();
        digest.update(sha256hash, 0, sha256hash.length);

        // Store the 20-byte result in a byte array.
        byte[] out = new byte[20];
        digest.doFinal(out, 0);

        return out;
    }
}
