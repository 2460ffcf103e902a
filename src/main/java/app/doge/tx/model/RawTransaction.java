package app.doge.tx.model;

/** A signed transaction: its hex (raw), and the same parts one a line under their names (text). */
public final class RawTransaction {
    public enum Part {
        VERSION, INPUT_COUNT, TRANSACTION_OUT, TOUT_INDEX, UNLOCK_LENGTH, UNLOCK, SEQUENCE, OUTPUT_COUNT, AMOUNT, LOCK_LENGTH, LOCK, LOCKTIME
    }

    public final StringBuilder raw = new StringBuilder();
    public final StringBuilder text = new StringBuilder();
    /** The transaction id: the double SHA-256 of the bytes so far, in reverse byte order, as hex. */
    public String hash = "";

    public void addPart(Part part, String hex) {
        raw.append(hex);
        text.append("   ").append(part.name()).append(": ").append(hex).append('\n');
        org.bouncycastle.crypto.digests.SHA256Digest sha = new org.bouncycastle.crypto.digests.SHA256Digest();
        byte[] bytes = org.bouncycastle.util.encoders.Hex.decode(raw.length() % 2 == 0 ? raw.toString() : "");
        byte[] once = new byte[32];
        sha.update(bytes, 0, bytes.length);
        sha.doFinal(once, 0);
        sha.update(once, 0, 32);
        sha.doFinal(once, 0);
        hash = org.bouncycastle.util.encoders.Hex.toHexString(org.bouncycastle.util.Arrays.reverse(once));
    }
}
