/*
 * Body for the address lookup call, with the addresses under the JSON key active and optional
 * limit and offset.
 */
package app.network.doge.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AddressRequest extends RpcRequest {
    @SerializedName("active")
    private final List<String> addresses;
    /**
     * Boxed so it can stay null; by default Gson leaves null fields out of the JSON it writes.
     */
    @SerializedName("limit")
    private final Integer limit;
    @SerializedName("offset")
    private final Integer offset;

    public AddressRequest(List<String> addresses, Integer limit, Integer offset) {
        super();
        this.addresses = addresses;
        this.limit = limit;
        this.offset = offset;
    }
}
