package app.exchange.model5;

/**
 * All fields start as null, so check getData before reading the payment record.
 */
public final class PaymentResponse {

    @b.i.d.u.c("status")
    private final String status = null;

    @b.i.d.u.c("data")
    private final Payment data = null;

    @b.i.d.u.c("error")
    private final String error = null;

    @b.i.d.u.c("timestamp")
    private final Long timestamp = null;

    public final String getError() {
        return this.error;
    }

    public final Payment getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}
