package app.wallet.api.response;

import b.i.d.u.c;

public final class ChangellyKycAcceptResponse {

    /**
     * Starts as null and is the only field with a getter, so check it for null.
     */
    @c("status")
    private final String status = null;

    @c("timestamp")
    private final Long timestamp = null;

    @c("error")
    private final String error = null;

    public String getStatus() {
        return status;
    }
}
