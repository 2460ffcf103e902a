/*
 * Pairs two byte arrays, stored by reference without copying or null checks.
 */
package image.bytegrid;

public final class BytePair {

    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
