package app.bnb.api.response;

import b.i.d.u.c;

import r0.s.c.j;

public class BnbBaseResponse {
    @c("status")
    private String status;
    @c("error")
    private String error;
    @c("timestamp")
    private Long timestamp;

    /**
     * Success depends on status alone; error and timestamp are never consulted here.
     */
    public final boolean isSuccess() {
        return j.a(this.status, "success");
    }
}
