/*
 * Request body with two keys, address and briveRixAddress. The constructor passes each argument to
 * j.e with its name before assigning it, and both fields are final.
 */
package app.ton.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BriveRixRequest {

    @SerializedName("address")
    private final String address;

    @SerializedName("briveRixAddress")
    private final String briveRixAddress;

    public BriveRixRequest(String address, String briveRixAddress) {
        j.e(address, "address");
        j.e(briveRixAddress, "briveRixAddress");
        this.address = address;
        this.briveRixAddress = briveRixAddress;
    }
}
