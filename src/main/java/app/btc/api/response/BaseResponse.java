package app.btc.api.response;

import b.i.d.u.c;

import r0.s.c.j;

public class BaseResponse {
    @c("error")
    private String error;
    @c("status")
    private String status;
    @c("timestamp")
    private Long timestamp;

    public final String getError() {
        return this.error;
    }

    /**
     * Decided by status alone. error and timestamp are not read here, so callers read getError
     * separately.
     */
    public final boolean isSuccess() {
        return j.a(this.status, "success");
    }
}
