/*
 * Parses a status reply from the address update call. All fields are null until Gson fills them,
 * so getStatus may return null.
 */
package app.wallet.api.response2;

import com.google.gson.annotations.SerializedName;

/**
 * Status response with an optional error.
 */
public final class StatusResponse {
    @SerializedName("status")

    private final String status = null;
    @SerializedName("error")

    private final String error = null;
    @SerializedName("timestamp")

    private final Long timestamp = null;

    public final String getStatus() {
        return this.status;
    }
}
