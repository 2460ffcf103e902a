/*
 * Fixes one chain below an account key and derives its indexed keys and their legacy addresses on
 * the given network. DerivedKey.chainAt builds it from an account key.
 */
package app.bitflag;

import app.address.legacy.LegacyAddress;
import app.codec.base.spec.CodecSpec;

/** The receive (0) or change (1) chain below an account key, with each key's legacy address. */
public final class KeyChain {
    public final CodecSpec network;
    public final DeterministicKey chainKey;

    public KeyChain(CodecSpec network, DeterministicKey accountKey, boolean receive) {
        this.network = network;
        // The chain is the account key's non-hardened child, 0 when receive is true and 1
        // otherwise.
        this.chainKey = accountKey.getChild(receive ? 0 : 1);
    }

    public DeterministicKey keyAt(int index) {
        return chainKey.getChild(index);
    }

    public DeterministicKey getKey(int index) {
        return keyAt(index);
    }

    public DeterministicKey getKeyAt(int index) {
        return keyAt(index);
    }

    public LegacyAddress addressAt(int index) {
        // Every call derives the key again from the chain key, because nothing is cached, and
        // builds the address from the network and that key.
        return new LegacyAddress(network, keyAt(index).f());
    }

    public LegacyAddress getAddress(int index) {
        return addressAt(index);
    }

    public DeterministicKey deriveAddress(int index) {
        return keyAt(index);
    }
}
