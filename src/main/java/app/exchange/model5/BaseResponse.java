package app.exchange.model5;

/**
 * Every field starts as null, so each getter may return null.
 */
public final class BaseResponse {

    @b.i.d.u.c("status")
    private final String status = null;

    @b.i.d.u.c("error")
    private final String error = null;

    @b.i.d.u.c("timestamp")
    private final Long timestamp = null;

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }
}
