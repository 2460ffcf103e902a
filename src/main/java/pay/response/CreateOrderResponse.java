package pay.response;

import b.i.d.u.c;

/**
 * All fields start null, so getData and getStatus can return null.
 */
public final class CreateOrderResponse {

    @c("status") private final String status = null;
    @c("data") private final RedirectInfo data = null;
    @c("timestamp") private final Long timestamp = null;

    public final RedirectInfo getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}
