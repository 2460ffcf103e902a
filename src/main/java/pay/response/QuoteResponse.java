/*
 * Receives the quote reply. getData returns the Quote, or null when the JSON has no "data" key.
 */
package pay.response;

import com.google.gson.annotations.SerializedName;

public final class QuoteResponse {

    @SerializedName("status") private final String status = null;
    @SerializedName("data") private final Quote data = null;
    @SerializedName("timestamp") private final Long timestamp = null;

    public final Quote getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

}
