/*
 * Gson-mapped envelope for a payment call, with status, error and timestamp around a Payment in
 * data. Data stays null when the JSON omits it, so check status before reading it.
 */
package app.exchange.model5;

import com.google.gson.annotations.SerializedName;

public final class PaymentResponse {

    @SerializedName("status")
    private final String status = null;

    @SerializedName("data")
    private final Payment data = null;

    @SerializedName("error")
    private final String error = null;

    @SerializedName("timestamp")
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
