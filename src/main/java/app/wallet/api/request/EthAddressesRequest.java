package app.wallet.api.request;

import b.i.d.u.c;

import java.util.List;

import r0.s.c.j;

public final class EthAddressesRequest {
    @c("wallet_id")
    private final String walletId;

    @c("addresses")
    private final List<String> addresses;

    public EthAddressesRequest(String walletId, List<String> addresses) {
        j.e(walletId, "walletId");
        j.e(addresses, "addresses");
        this.walletId = walletId;
        // The list is kept by reference, so caller changes made after construction show up here.
        this.addresses = addresses;
    }
}
