/*
 * Mainnet codec settings exposed through CodecSpec overrides: Bech32 prefix "bc", version byte
 * 0x05, and fixed checksum and payload lengths.
 */
package network;

import app.codec.base.spec.CodecSpec;

public final class MainNet extends CodecSpec {

    public static final int checksumLength = 128;
    public static final int payloadLength = 0;

    /**
     * A single shared instance; TxOutput passes it to SegwitAddress.
     */
    public static final MainNet INSTANCE = new MainNet();

    @Override
    public String alphabetName() {
        return "org.bitcoin.production";
    }

    @Override
    public int checksumLength() {
        return checksumLength;
    }

    @Override
    public int payloadLength() {
        return payloadLength;
    }

    @Override
    public int versionByte() {
        return 0x05;
    }

    @Override
    public String humanReadablePrefix() {
        return "bc";
    }
}
