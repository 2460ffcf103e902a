/*
 * Immutable body for postEthAddresses that pairs a wallet id with address strings. The list
 * reference is stored as given, so caller changes made before serialization show up in the body.
 */
package app.wallet.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import r0.s.c.j;

public final class EthAddressesRequest {
    @SerializedName("wallet_id")
    private final String walletId;

    @SerializedName("addresses")
    private final List<String> addresses;

    public EthAddressesRequest(String walletId, List<String> addresses) {
        j.e(walletId, "walletId");
        j.e(addresses, "addresses");
        this.walletId = walletId;
        this.addresses = addresses;
    }
}
