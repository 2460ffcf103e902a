package app.doge.tx.network;

import app.codec.base.spec.CodecSpec;

/** Dogecoin's address versions: 30 for a key hash (addresses start with D), 22 for a script hash; 158 for private keys. */
public final class DogeNetwork extends CodecSpec {
    public static final DogeNetwork INSTANCE = new DogeNetwork();

    @Override
    public int payloadLength() {
        return 30;
    }

    @Override
    public int checksumLength() {
        return 158;
    }

    @Override
    public String alphabetName() {
        return "org.dogecoin.production";
    }

    @Override
    public int versionByte() {
        return 22;
    }
}
