package app.exchange.model5;

/**
 * Every field starts as null. getReturnUrl and getRedirectData may both return null, so check them
 * before use.
 */
public final class OrderRedirect {

    @b.i.d.u.c("order_id")
    private final String orderId = null;

    @b.i.d.u.c("status")
    private final String status = null;

    @b.i.d.u.c("return_url")
    private final String returnUrl = null;

    @b.i.d.u.c("redirectType")
    private final String redirectType = null;

    @b.i.d.u.c("redirectData")
    private final String redirectData = null;

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getRedirectData() {
        return this.redirectData;
    }

    public final String getReturnUrl() {
        return this.returnUrl;
    }

    public final String getStatus() {
        return this.status;
    }
}
