/*
 * Callable that derives a run of addresses from the key chain returned by getSettings and
 * re-encodes each one. call walks indices from 0 upward, decodes each Base58Check address string
 * to bytes, passes them to AddressEncoder and collects the results in index order.
 */
package app.bch.transaction;

import app.bitflag.KeyChain;
import app.crypto.hash.Base58;
import app.ui.AddressEncoder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChangeAddressLoader<V> implements Callable {
    public final ChangeAddressLoaderContext context;

    public ChangeAddressLoader(ChangeAddressLoaderContext context) {
        this.context = context;
    }

    @Override
    public Object call() {
        ArrayList addresses = new ArrayList<>();
        // The last index is getTheme() + 99, loaded inclusive from 0. A value of 0 gives 100
        // addresses, and a negative total gives an empty list.
        int total = context.generalGateway.getTheme() + 99;

        if (0 <= total) {
            int index = 0;
            while (true) {
                // The key chain is fetched again for every index; a null chain becomes the text
                // "null" through String.valueOf before it is decoded.
                KeyChain wallet = context.walletsRepository.getSettings();
                String address = String.valueOf(wallet != null ? wallet.getAddress(index) : null);
                // decodeChecked verifies the Base58Check checksum before returning the payload
                // bytes.
                byte[] bytes = Base58.decodeChecked(address);
                r0.s.c.j.d(bytes, "Base58.decodeChecked(wal\u2026tAddressAt(i).toString())");
                addresses.add(AddressEncoder.encode(bytes));

                if (index == total) break;
                index++;
            }
        }
        return addresses;
    }
}
