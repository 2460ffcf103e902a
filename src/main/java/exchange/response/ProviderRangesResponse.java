/*
 * Holds the envelope of a ranges reply: a ProviderRanges under data beside the status, error and
 * timestamp keys. Each absent key leaves its field null.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;

public final class ProviderRangesResponse {

    @SerializedName("status")       private final String         status    = null;
    @SerializedName("data")         private final ProviderRanges data      = null;
    @SerializedName("error")        private final String         error     = null;
    @SerializedName("timestamp")    private final Long           timestamp = null;

    public final ProviderRanges getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }
}
