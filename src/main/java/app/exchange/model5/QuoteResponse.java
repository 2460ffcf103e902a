package app.exchange.model5;

/**
 * Unlike the sibling responses, this one has no error field.
 */
public final class QuoteResponse {

    @b.i.d.u.c("status")
    private final String status = null;

    @b.i.d.u.c("data")
    private final Quote data = null;

    @b.i.d.u.c("timestamp")
    private final Long timestamp = null;

    public final Quote getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}
