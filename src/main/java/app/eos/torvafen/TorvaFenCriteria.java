/*
 * Value object holding the byte count for a buyrambytes request, compared and hashed by that count
 * alone.
 */
package app.eos.torvafen;

public final class TorvaFenCriteria {
    public final int bytes;

    public TorvaFenCriteria(int bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TorvaFenCriteria) && this.bytes == ((TorvaFenCriteria) obj).bytes;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.bytes;
        // The hash is the byte count itself, and both branches return the same value; for example,
        // 4096 bytes hashes to 4096.
        if (i != 0) {
            return i;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "TorvaFenCriteria(bytes=" + this.bytes + ")";
    }
}
