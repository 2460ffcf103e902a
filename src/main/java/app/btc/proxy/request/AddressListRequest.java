/*
 * Builds the body for the address info call. The address list goes out under the JSON key active,
 * not addresses, next to two paging fields.
 */
package app.btc.proxy.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import r0.s.c.j;

public final class AddressListRequest extends BtcRpcRequest {
    @SerializedName(value = "active")
    private final List<String> addresses;
    @SerializedName(value = "limit")
    private final Integer limit;
    @SerializedName(value = "offset")
    private final Integer offset;

    /**
     * Only the list is passed to j.e. limit and offset are boxed Integers that go unchecked, so
     * either may be null.
     */
    public AddressListRequest(List<String> addresses, Integer limit, Integer offset) {
        j.e(addresses, "addresses");
        this.addresses = addresses;
        this.limit = limit;
        this.offset = offset;
    }
}
