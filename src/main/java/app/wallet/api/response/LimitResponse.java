/*
 * Reply to getLimit: status, timestamp and error beside a LimitInfo under data. getData returns
 * null when the reply has no data key, and each LimitInfo amount may also be null.
 */
package app.wallet.api.response;

import com.google.gson.annotations.SerializedName;

public final class LimitResponse {

    @SerializedName("status")
    private final String status = null;

    @SerializedName("data")
    private final LimitInfo data = null;

    @SerializedName("timestamp")
    private final Long timestamp = null;

    @SerializedName("error")
    private final String error = null;

    public LimitInfo getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }
}
