/*
 * Receives the limits reply: getData returns the BuyLimits wrapper, and getError exposes the error
 * string. No other reply type here has an error getter. Each field is null unless its key is
 * present in the JSON.
 */
package pay.response;

import com.google.gson.annotations.SerializedName;

public final class LimitsResponse {

    @SerializedName("status") private final String status = null;
    @SerializedName("error") private final String error = null;
    @SerializedName("data") private final BuyLimits data = null;
    @SerializedName("timestamp") private final Long timestamp = null;

    public final BuyLimits getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }

}
