package app.network.doge.request;

import java.util.List;

import b.i.d.u.c;

/**
 * Carries the address list plus optional paging values; limit and offset may be null.
 */
public final class AddressRequest extends RpcRequest {
    @c("active")
    private final List<String> addresses;
    @c("limit")
    private final Integer limit;
    @c("offset")
    private final Integer offset;

    public AddressRequest(List<String> addresses, Integer limit, Integer offset) {
        super();
        this.addresses = addresses;
        this.limit = limit;
        this.offset = offset;
    }
}
