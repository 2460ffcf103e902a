/*
 * Holds the envelope of a limits reply: status and error strings, the AmountLimits payload under
 * data, and a timestamp. Gson leaves each field null when its key is absent.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;

public final class AmountLimitsResponse {

    @SerializedName("status")    private final String       status    = null;
    @SerializedName("data")      private final AmountLimits data      = null;
    @SerializedName("error")     private final String       error     = null;
    @SerializedName("timestamp") private final Long         timestamp = null;

    public final AmountLimits getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }
}
