package app.crypto.hash.digest;

import org.bouncycastle.crypto.digests.SHA256Digest;

/** The hash of a locking script (SHA-256 of its bytes), by which the DOGE mapper keeps an output's script. */
public final class ScriptHash {
    private final byte[] bytes;

    public ScriptHash(byte[] script) {
        SHA256Digest digest = new SHA256Digest();
        digest.update(script, 0, script.length);
        bytes = new byte[digest.getDigestSize()];
        digest.doFinal(bytes, 0);
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
