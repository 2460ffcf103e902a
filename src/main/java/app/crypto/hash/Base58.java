/*
 * Converts bytes to and from Base58 text by repeated division and multiplication by 58 with
 * BigInteger. Base58Check builds on this: encodeChecked appends a four-byte double SHA-256
 * checksum before encoding, and decodeChecked verifies it after decoding.
 */
package app.crypto.hash;

import app.codec.base.spec.CodecException;

import java.math.BigInteger;
import java.util.Arrays;

/** Base58 and Base58Check (a version byte, the payload, and four bytes of double SHA-256). */
public final class Base58 {
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger BASE = BigInteger.valueOf(58);

    private Base58() {
    }

    public static String encode(byte[] input) {
        BigInteger value = new BigInteger(1, input);
        StringBuilder sb = new StringBuilder();
        // Remainders come out least significant digit first, so the text is reversed at the end;
        // an empty or all-zero input adds no digits here.
        while (value.signum() > 0) {
            BigInteger[] qr = value.divideAndRemainder(BASE);
            sb.append(ALPHABET.charAt(qr[1].intValue()));
            value = qr[0];
        }
        // Leading zero bytes vanish in the number, so each one is written as a '1'. For example,
        // {0x00, 0x3a} gives digits "21" from the value 58 and then one '1', which reverses to
        // "121".
        for (int i = 0; i < input.length && input[i] == 0; i++) {
            sb.append('1');
        }
        return sb.reverse().toString();
    }

    public static byte[] decode(String input) {
        BigInteger value = BigInteger.ZERO;
        int zeros = 0;
        // Counts the leading '1's, each of which stands for one zero byte that the number alone
        // cannot hold.
        while (zeros < input.length() && input.charAt(zeros) == '1') {
            zeros++;
        }
        for (int i = 0; i < input.length(); i++) {
            int digit = ALPHABET.indexOf(input.charAt(i));
            if (digit < 0) {
                throw new CodecException.InvalidCharacterException(input.charAt(i), i);
            }
            value = value.multiply(BASE).add(BigInteger.valueOf(digit));
        }
        // A zero value gives no bytes, so "111" decodes to three zero bytes.
        byte[] bytes = value.signum() == 0 ? new byte[0] : value.toByteArray();
        // toByteArray adds a 0x00 sign byte when the top bit is set, e.g. 200 becomes {0x00,
        // 0xc8}, and that byte is dropped here.
        int strip = bytes.length > 0 && bytes[0] == 0 ? 1 : 0;
        byte[] out = new byte[zeros + bytes.length - strip];
        System.arraycopy(bytes, strip, out, zeros, bytes.length - strip);
        return out;
    }

    public static String encodeChecked(int version, byte[] payload) {
        byte[] data = new byte[payload.length + 1];
        data[0] = (byte) version;
        System.arraycopy(payload, 0, data, 1, payload.length);
        byte[] hash = Sha256Hash.doubleSha256(data);
        byte[] out = Arrays.copyOf(data, data.length + 4);
        System.arraycopy(hash, 0, out, data.length, 4);
        return encode(out);
    }

    /** The version byte and payload of a Base58Check string; throws when the checksum does not match. */
    public static byte[] decodeChecked(String input) {
        byte[] decoded = decode(input);
        // Fewer than four bytes cannot hold a checksum.
        if (decoded.length < 4) {
            throw new CodecException.DecodingException("Input too short: " + decoded.length);
        }
        byte[] data = Arrays.copyOfRange(decoded, 0, decoded.length - 4);
        byte[] hash = Sha256Hash.doubleSha256(data);
        if (!Arrays.equals(Arrays.copyOfRange(hash, 0, 4), Arrays.copyOfRange(decoded, decoded.length - 4, decoded.length))) {
            throw new CodecException.ChecksumException();
        }
        return data;
    }
}
