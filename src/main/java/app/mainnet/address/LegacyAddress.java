package app.mainnet.address;

import app.codec.base.spec.CodecSpec;

/** A Base58Check address of a network's public key hash (the network's P2PKH version first). */
public final class LegacyAddress {
    public final CodecSpec network;
    public final byte[] hash160;

    public LegacyAddress(CodecSpec network, boolean testnet, byte[] hash160, Object unused) {
        this.network = network;
        this.hash160 = hash160;
    }

    @Override
    public String toString() {
        return new app.address.legacy.LegacyAddress(network, hash160).toString();
    }
}
