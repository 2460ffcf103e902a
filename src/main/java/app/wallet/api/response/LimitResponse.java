package app.wallet.api.response;

import b.i.d.u.c;

/**
 * No constructor assigns these fields, so each starts as null. Check getData before reading
 * amounts.
 */
public final class LimitResponse {

    @c("status")
    private final String status = null;

    @c("data")
    private final LimitInfo data = null;

    @c("timestamp")
    private final Long timestamp = null;

    @c("error")
    private final String error = null;

    public LimitInfo getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }
}
