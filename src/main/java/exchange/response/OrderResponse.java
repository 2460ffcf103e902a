/*
 * Holds the envelope whose data is a single Transaction, next to status, error and timestamp. Gson
 * leaves any field null when its key is missing.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;

public final class OrderResponse {

    @SerializedName("status")       private final String      status    = null;
    @SerializedName("data")         private final Transaction data      = null;
    @SerializedName("error")        private final String      error     = null;
    @SerializedName("timestamp")    private final Long        timestamp = null;

    public final Transaction getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }
}
