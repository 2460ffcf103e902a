package app.model.dto;

import b.i.d.u.c;
import r0.s.c.j;

public class BaseResponse {
    @c("error")
    private String error;
    @c("status")
    private String status;

    public final String getError() {
        return this.error;
    }

    /**
     * Success is decided by status alone. error is not consulted here.
     */
    public final boolean isSuccess() {
        return j.a(this.status, "success");
    }
}
