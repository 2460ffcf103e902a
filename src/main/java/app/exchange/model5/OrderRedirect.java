/*
 * Gson-mapped result of placing an order: its id and status, a return URL, and a redirect type
 * with accompanying redirect data.
 */
package app.exchange.model5;

import com.google.gson.annotations.SerializedName;

public final class OrderRedirect {

    @SerializedName("order_id")
    private final String orderId = null;

    @SerializedName("status")
    private final String status = null;

    @SerializedName("return_url")
    private final String returnUrl = null;

    /**
     * These two keys are camelCase on the wire while the others are snake_case. The annotation
     * strings must match the JSON exactly.
     */
    @SerializedName("redirectType")
    private final String redirectType = null;

    @SerializedName("redirectData")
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
