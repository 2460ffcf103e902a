/*
 * Parses a hex string into a Sha256Hash, two characters per byte; a string shorter than 64
 * characters leaves the remaining bytes zero.
 */
package app.serial.action;

import app.crypto.hash.Sha256Hash;

public class Sha256Hex {

    public final Sha256Hash hash;

    public Sha256Hex(String sha256Hex) {
        int len = sha256Hex.length();
        byte[] bytes = new byte[32];
        for(int i=0; i<len; i+=2) {
            int value = Integer.parseInt(sha256Hex.substring(i, i + 2), 16);
            bytes[i/2] = (byte) (value & 0xff);
        }
        hash = new Sha256Hash(bytes);
    }
}
