/*
 * Supplies a fixed set of codec parameters for this network through the CodecSpec overrides,
 * shared through one static instance; every method returns a constant and none holds state.
 */
package app.mainnet.network;

import app.codec.base.spec.CodecSpec;

public final class BitcoinCashMainNet extends CodecSpec {
    public static final BitcoinCashMainNet instance = new BitcoinCashMainNet();

    @Override
    public int payloadLength() {
        return 0;
    }

    @Override
    public int checksumLength() {
        return 128;
    }

    @Override
    public String alphabetName() {
        return "org.bitcoin.production";
    }

    @Override
    public int versionByte() {
        return 5;
    }

    @Override
    public String humanReadablePrefix() {
        return "bitcoincash";
    }
}
