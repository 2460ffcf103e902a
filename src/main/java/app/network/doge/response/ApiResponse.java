package app.network.doge.response;

import java.util.Objects;

import b.i.d.u.c;

public class ApiResponse {
    @c("status")
    private String status;
    @c("error")
    private String error;

    public final String getError() {
        return error;
    }

    /**
     * True only when status equals "success" exactly; null or a different case gives false.
     */
    public final boolean isSuccess() {
        return Objects.equals(status, "success");
    }
}
