package app.bitflag;

import app.codec.base.spec.CodecSpec;

/** The hardened account key at an index below a coin key, and its chains. */
public final class DerivedKey {
    public final CodecSpec network;
    public final DeterministicKey key;

    public DerivedKey(CodecSpec network, DeterministicKey coinKey, int account) {
        this.network = network;
        this.key = coinKey.getChild(new FlaggedInt(account, true).bits);
    }

    public KeyChain chainAt(int chain) {
        return new KeyChain(network, key, chain == 0);
    }

    public DeterministicKey getKeyAt(int chain) {
        return key.getChild(chain);
    }

    /** The account's chain (0 receive, 1 change). */
    public KeyChain deriveAccount(int chain) {
        return chainAt(chain);
    }
}
