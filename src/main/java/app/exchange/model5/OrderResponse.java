/*
 * Gson-mapped envelope for an order call, with status, error and timestamp around a data object
 * that is an OrderRedirect. Read status or error first, since data is null whenever the JSON omits
 * it.
 */
package app.exchange.model5;

import com.google.gson.annotations.SerializedName;

public final class OrderResponse {

    @SerializedName("status")
    private final String status = null;

    @SerializedName("data")
    private final OrderRedirect data = null;

    @SerializedName("error")
    private final String error = null;

    @SerializedName("timestamp")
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
