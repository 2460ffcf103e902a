package app.crypto.hash.digest;

/** A locking script's bytes, as the DOGE mapper keeps them for an output (the hex of the script itself). */
public final class ScriptHash {
    private final byte[] bytes;

    public ScriptHash(byte[] script) {
        bytes = script.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
