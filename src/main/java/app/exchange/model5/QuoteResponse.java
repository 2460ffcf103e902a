/*
 * Gson-mapped envelope pairing a status string and a timestamp with a Quote in data. Unlike the
 * other response envelopes here, it maps no error key.
 */
package app.exchange.model5;

import com.google.gson.annotations.SerializedName;

public final class QuoteResponse {

    @SerializedName("status")
    private final String status = null;

    @SerializedName("data")
    private final Quote data = null;

    @SerializedName("timestamp")
    private final Long timestamp = null;

    public final Quote getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}
