/*
 * Holds the envelope of an offer reply: a RateOffer under data beside the status, error and
 * timestamp keys. Gson leaves absent keys null.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;

public final class RateOfferResponse {

    @SerializedName("status")       private final String     status    = null;
    @SerializedName("data")         private final RateOffer  data      = null;
    @SerializedName("error")        private final String     error     = null;
    @SerializedName("timestamp")    private final Long       timestamp = null;

    public final RateOffer getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }
}
