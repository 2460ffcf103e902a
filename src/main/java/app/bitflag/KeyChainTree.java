/*
 * Derives the purpose, coin and account keys from the seed once at construction and keeps one
 * DerivedKey per account. derivedAt then returns them by position.
 */
package app.bitflag;

import app.codec.base.spec.CodecSpec;

import java.util.ArrayList;
import java.util.List;

/** The first accounts of a coin under purpose 44': m/44'/coin'/i'. The coin defaults to 0' (Bitcoin). */
public final class KeyChainTree {
    public final List<DerivedKey> derivedKeys = new ArrayList<>();

    public KeyChainTree(int coin, CodecSpec network, byte[] seed, int accounts) {
        HdKeyGenerator generator = HdKeyGenerator.INSTANCE;
        // Purpose 44 is always hardened.
        DeterministicKey purpose = generator.deriveChild(generator.masterKeyFromSeed(seed), new FlaggedInt(44, true).bits);
        // The coin is passed as given, so a caller must supply it already flagged hardened; the
        // three-argument constructor does this for coin 0.
        DeterministicKey coinKey = generator.deriveChild(purpose, coin);
        // With zero or negative accounts the list stays empty, and derivedAt then throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < accounts; i++) {
            derivedKeys.add(new DerivedKey(network, coinKey, i));
        }
    }

    public KeyChainTree(CodecSpec network, byte[] seed, int accounts) {
        this(new FlaggedInt(0, true).bits, network, seed, accounts);
    }

    public DerivedKey derivedAt(int index) {
        return derivedKeys.get(index);
    }
}
