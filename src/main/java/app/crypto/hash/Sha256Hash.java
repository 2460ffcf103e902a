package app.crypto.hash;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import com.google.common.base.Preconditions;

/**
 * A Sha256Hash just wraps a byte[] so that equals and hashcode work correctly,
 * allowing it to be used as keys in a map. It also checks that the length is correct and provides
 * a bit more type safety.
 */
@SuppressWarnings({"rawtypes", "serial"})
public class Sha256Hash implements Serializable, Comparable {

    public static final Sha256Hash ZERO = new Sha256Hash(new byte[32]);

    /** Raw byte array of the hash. */
    public final byte[] bytes;

    // The array is stored, not copied, so later changes to it change this hash, its equality and
    // its hashCode.
    public Sha256Hash(byte[] bytes) {
        // Check if the length of the byte array is 32
        Preconditions.checkArgument(bytes.length == 32);

        // Set the bytes of the hash
        this.bytes = bytes;
    }

    /**
     * Calculate the SHA-256 hash of the input byte array.
     * @param input the input byte array
     * @return the SHA-256 hash of the input byte array
     */
    public static byte[] sha256(byte[] input) {
        // Get the length of the input byte array
        int length = input.length;

        // Create a new message digest for SHA-256
        MessageDigest digest = newDigest();

        // Update the message digest with the input byte array
        digest.update(input, 0, length);

        // Return the digested message
        return digest.digest();
    }
    /**
     * Returns the double-SHA256 hash computed from the given bytes.
     * @param data The input bytes to compute the hash.
     * @return The double-SHA256 hash computed from the given bytes.
     */
    public static byte[] doubleSha256(byte[] data) {
        // Compute the double-SHA256 hash from the given bytes
        return doubleSha256Range(data, 0, data.length);
    }

    /**
     * Calculates the double-SHA-256 hash of a given byte array range.
     * @param data The byte array from which to calculate the hash.
     * @param offset The index of the first byte to be included in the hash calculation.
     * @param length The number of bytes to be included in the hash calculation.
     * @return The double-SHA-256 hash of the specified byte array range.
     */
    public static byte[] doubleSha256Range(byte[] data, int offset, int length) {
        // Create a new MessageDigest instance for the SHA-256 algorithm.
        MessageDigest digest = newDigest();

        // Update the digest with the specified byte array range.
        digest.update(data, offset, length);

        // Finalize the digest to get the first hash and then update the digest with that hash.
        digest.update(digest.digest());

        // Finalize the digest to get the double-SHA-256 hash.
        return digest.digest();
    }

    // SHA-256 is required on every Java platform, so the catch only turns the checked exception
    // into an unchecked one.
    public static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    // True when the first length bytes of the hash equal prefix[offset] onward. length must be
    // below 32, so a full 32-byte match returns false, and length 0 returns true. prefix must hold
    // offset + length bytes.
    public boolean prefixMatches(byte[] prefix, int offset, int length) {
        // Offset and length must be non-negative and length shorter than the hash
        if (!(offset >= 0 && length >= 0 && bytes.length > length)) {
            return false;
        }

        // The offset must lie within the prefix array
        if (prefix.length <= offset) {
            return false;
        }

        // Iterate through the bytes of the prefix and compare with the bytes in the hash
        for (int i = 0; i < length; i++) {
            if (bytes[i] != prefix[offset + i]) {
                return false;
            }
        }

        // If all bytes in the prefix and hash match, return true
        return true;
    }


    @Override
    public int compareTo(Object o) {
        // Any argument that is not a Sha256Hash throws ClassCastException.
        var other = (Sha256Hash) o;
        // Byte 31 is the most significant, so the array is ordered as a little-endian unsigned
        // number.
        for (int i = 31; i >= 0; i--) {
            // Masking compares bytes as unsigned. Otherwise 0x80 would read as -128 and sort below
            // 0x01.
            int thisByte = this.bytes[i] & 0xff;
            int otherByte = other.bytes[i] & 0xff;
            if (thisByte > otherByte)
                return 1;
            if (thisByte < otherByte)
                return -1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals a Sha256Hash.
        if (o == null || Sha256Hash.class != o.getClass()) return false;

        return Arrays.equals(bytes, ((Sha256Hash) o).bytes);
    }

    // Bytes 28 to 31 in big-endian order. For example, 01 02 03 04 gives 0x01020304. Equal arrays
    // always give equal values.
    @Override
    public int hashCode() {
        // Built from the last four bytes of the hash
        return ((bytes[28] & 0xFF) << 24)
                | ((bytes[29] & 0xFF) << 16)
                | ((bytes[30] & 0xFF) << 8)
                | ((bytes[31] & 0xFF) << 0);
    }

    @Override
    public String toString() {
        // Formatted with the lower-case encoding built in Hashes.
        return com.google.common.io.BaseEncoding.base16().lowerCase().encode(bytes);
    }

    public static byte[] hashTwice(byte[] data, int offset, int length) {
        return doubleSha256Range(data, offset, length);
    }
}
