package app.ui;

import app.cashaddr.CashAddress;

/** Writes a legacy address (its version byte and hash, as Base58Check decodes it) as the Bitcoin Cash address it stands for. */
public final class AddressEncoder {

    private AddressEncoder() {
    }

    public static String encode(byte[] legacy) {
        return CashAddress.encode(legacy);
    }
}
