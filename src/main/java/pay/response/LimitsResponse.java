package pay.response;

import b.i.d.u.c;

/**
 * All four fields start null. getData, getError and getStatus return null when the field was never
 * set.
 */
public final class LimitsResponse {

    @c("status") private final String status = null;
    @c("error") private final String error = null;
    @c("data") private final BuyLimits data = null;
    @c("timestamp") private final Long timestamp = null;

    public final BuyLimits getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }

}
