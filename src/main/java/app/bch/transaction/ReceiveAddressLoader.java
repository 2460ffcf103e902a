/*
 * Callable that builds the receive address list from the default wallet's key chain. For each
 * index it decodes the Base58Check address text and stores AddressEncoder's encoding of the bytes,
 * keeping index order.
 */
package app.bch.transaction;

import app.bitflag.KeyChain;
import app.crypto.hash.Base58;
import app.ui.AddressEncoder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ReceiveAddressLoader<V> implements Callable {
    public final ReceiveAddressLoaderContext context;

    public ReceiveAddressLoader(ReceiveAddressLoaderContext context) {
        this.context = context;
    }

    @Override
    public Object call() {
        ArrayList list = new ArrayList<>();
        // Indices run from 0 through getTheme() + 99 inclusive, so a value of 5 yields 105
        // entries; the loop is skipped when this bound is negative.
        int total = context.generalGateway.getTheme() + 99;

        if (0 <= total) {
            int i = 0;
            while (true) {
                // getDefaultWallet is called again for every index rather than once before the
                // loop.
                KeyChain wallet = context.walletsRepository.getDefaultWallet();
                String address = String.valueOf(wallet != null ? wallet.getAddress(i) : null);
                byte[] bytes = Base58.decodeChecked(address);
                r0.s.c.j.d(bytes, "Base58.decodeChecked(wal\u2026tAddressAt(i).toString())");
                list.add(AddressEncoder.encode(bytes));

                if (i == total) break;
                i++;
            }
        }
        return list;
    }
}
