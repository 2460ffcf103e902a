/*
 * Supplies fixed codec parameters for the Royale network through the CodecSpec overrides; the
 * shared instance is what the Royale output class passes to AddressDecoder when decoding
 * royale-prefixed addresses.
 */
package app.royale.network;

import app.codec.base.spec.CodecSpec;

public final class RoyaleNetwork extends CodecSpec {
    public static final RoyaleNetwork instance = new RoyaleNetwork();

    @Override
    public int payloadLength() {
        return 78;
    }

    @Override
    public int checksumLength() {
        return 2;
    }

    @Override
    public String alphabetName() {
        return "org.bitcoin.production";
    }

    @Override
    public int versionByte() {
        return 60;
    }

    @Override
    public String humanReadablePrefix() {
        return "royale";
    }
}
