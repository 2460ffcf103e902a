/*
 * Reply to postTransaction holding only status, a numeric timestamp and error. Each is null when
 * its key is missing from the JSON.
 */
package app.wallet.api.response;

import com.google.gson.annotations.SerializedName;

public final class TransactionResponse {
    @SerializedName("status")
    private final String status = null;

    @SerializedName("timestamp")
    private final Long timestamp = null;

    @SerializedName("error")
    private final String error = null;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }
}
