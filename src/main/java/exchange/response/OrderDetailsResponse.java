/*
 * Holds the envelope of an order-details reply: an OrderDetails under data beside the status,
 * error and timestamp keys. Absent keys leave their fields null.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;

public final class OrderDetailsResponse {

    @SerializedName("status")       private final String       status    = null;
    @SerializedName("data")         private final OrderDetails data      = null;
    @SerializedName("error")        private final String       error     = null;
    @SerializedName("timestamp")    private final Long         timestamp = null;

    public final OrderDetails getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }
}
