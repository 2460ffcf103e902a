/*
 * Stand-in under a shortened library name (see stubs/README.md): BouncyCastle's
 * org.bouncycastle.crypto.digests.RIPEMD160Digest, which the project's files create under this name:
 * b(in, off, len) update, a(out, off) doFinal.
 */
package w0.a.b.g;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;

public class d extends RIPEMD160Digest {
    public void b(byte[] in, int offset, int length) {
        update(in, offset, length);
    }

    public int a(byte[] out, int offset) {
        return doFinal(out, offset);
    }
}
