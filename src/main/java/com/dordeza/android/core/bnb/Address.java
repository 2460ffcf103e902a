package com.dordeza.android.core.bnb;

import app.wallet.address.segwit.Bech32;

import com.dordeza.android.core.crypto.ECKey;

/** A Binance Chain address: the key's 20-byte hash in Bech32 under "bnb". */
public final class Address {
    public static final String HRP = "bnb";

    public final byte[] bytes;

    public Address(ECKey key) {
        this.bytes = key.f();
    }

    /** Throws when the text is not a Bech32 "bnb" address. */
    public Address(String address) {
        Bech32.Bech32Data data = Bech32.decode(address);
        if (!HRP.equals(data.hrp)) {
            throw new IllegalArgumentException("Not a bnb address: " + address);
        }
        this.bytes = Bech32.convertBits(data.data, 0, data.data.length, 5, 8, false);
    }

    @Override
    public String toString() {
        return Bech32.encode(HRP, Bech32.convertBits(bytes, 0, bytes.length, 8, 5, true));
    }
}
