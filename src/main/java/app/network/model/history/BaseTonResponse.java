package app.network.model.history;

import b.i.d.u.c;

import r0.s.c.j;

public class BaseTonResponse {

    @c("status")
    private String status;

    @c("error")
    private String error;

    /**
     * This is decided by status alone, and the error field plays no part.
     */
    public final boolean isSuccess() {
        return j.a(this.status, "success");
    }
}
