/*
 * Request body with one address key. The constructor passes address to j.e before storing it.
 */
package app.ton.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class AccountRequest {

    @SerializedName("address")
    private final String address;

    public AccountRequest(String address) {
        j.e(address, "address");
        this.address = address;
    }
}
