/*
 * Callable that yields the destination address to use. For currency "BCH" the address is decoded
 * with Base58.decodeChecked and the bytes are re-encoded by AddressEncoder. Every other currency
 * gets the address back unchanged. No work happens until call() runs, so any failure in decoding
 * or encoding surfaces from call().
 */
package app.buy.wallet;

import app.crypto.hash.Base58;
import java.util.concurrent.Callable;

public final class DestinationAddressDecoder<V> implements Callable<Object> {
    public final String destinationAddress;
    public final String currency;

    public DestinationAddressDecoder(final String currency, final String destinationAddress) {
        this.currency = currency;
        this.destinationAddress = destinationAddress;
    }

    @Override public Object call() {
        final String address;
        // BCH addresses are checked-decoded from Base58 and encoded again
        if (r0.s.c.j.a(currency, "BCH")) {
            byte[] decoded = Base58.decodeChecked(destinationAddress);
            r0.s.c.j.d(decoded, "Base58.decodeChecked(destinationAddress)");
            address = app.ui.AddressEncoder.encode(decoded);
        } else {
            address = destinationAddress;
        }
        return address;
    }
}
