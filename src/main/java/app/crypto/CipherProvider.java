/*
 * Contract for paired encrypt and decrypt operations on byte arrays and on strings.
 */
package app.crypto;

public interface CipherProvider {
    byte[] decryptBytes(byte[] data);

    String decryptText(String text);

    byte[] encryptBytes(byte[] data);

    String encryptText(String text);
}
