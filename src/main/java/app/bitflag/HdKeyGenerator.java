/*
 * Makes the BIP-32 master key from a seed and steps to children of a parent key. The child methods
 * hand the index to DeterministicKey.getChild.
 */
package app.bitflag;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** BIP-32 master key from a seed, and child derivation. */
public final class HdKeyGenerator {
    public static final HdKeyGenerator INSTANCE = new HdKeyGenerator();

    public DeterministicKey masterKeyFromSeed(byte[] seed) {
        // HMAC-SHA512 keyed with the ASCII text "Bitcoin seed" over the seed. The left 32 bytes,
        // unsigned, become the private key, and the right 32 bytes become the chain code.
        byte[] i = DeterministicKey.hmacSha512("Bitcoin seed".getBytes(StandardCharsets.US_ASCII), seed);
        return new DeterministicKey(new BigInteger(1, Arrays.copyOfRange(i, 0, 32)), Arrays.copyOfRange(i, 32, 64));
    }

    public DeterministicKey deriveChild(DeterministicKey parent, int index) {
        return parent.getChild(index);
    }

    public DeterministicKey deriveChildFlagged(DeterministicKey parent, FlaggedInt index) {
        return parent.getChild(index.bits);
    }
}
