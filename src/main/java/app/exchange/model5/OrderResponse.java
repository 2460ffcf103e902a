package app.exchange.model5;

/**
 * All fields start as null. getData may return null, so check it before reading the redirect.
 */
public final class OrderResponse {

    @b.i.d.u.c("status")
    private final String status = null;

    @b.i.d.u.c("data")
    private final OrderRedirect data = null;

    @b.i.d.u.c("error")
    private final String error = null;

    @b.i.d.u.c("timestamp")
    private final Long timestamp = null;

    public final String getError() {
        return this.error;
    }

    public final OrderRedirect getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}
