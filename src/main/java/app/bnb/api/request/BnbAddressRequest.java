/*
 * Immutable one-field body that carries an address for the balance call, serialized under the key
 * address.
 */
package app.bnb.api.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BnbAddressRequest {
    @SerializedName("address")
    private final String address;

    public BnbAddressRequest(String address) {
        j.e(address, "address");
        this.address = address;
    }
}
