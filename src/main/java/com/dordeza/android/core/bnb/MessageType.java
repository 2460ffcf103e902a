/*
 * Maps each message type to a fixed byte prefix decoded from its hex string; StdSignature passes
 * null and so gets an empty prefix.
 */
package com.dordeza.android.core.bnb;

import org.bouncycastle.util.encoders.Hex;

public enum MessageType {
    Send("2A2C87FA"),

    StdSignature(null),

    PubKey("EB5AE987"),

    StdTx("F0625DEE");

    private final byte[] typePrefixBytes;

    public final byte[] getTypePrefixBytes() {
        return typePrefixBytes;
    }

    MessageType(String typePrefix) {
        this.typePrefixBytes = (typePrefix == null ? new byte[0]: Hex.decode(typePrefix));
    }
}
