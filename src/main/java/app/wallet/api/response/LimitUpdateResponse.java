/*
 * Reply to postLimit holding only status, timestamp and error; Gson leaves each one null when its
 * key is missing.
 */
package app.wallet.api.response;

import com.google.gson.annotations.SerializedName;

public final class LimitUpdateResponse {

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
