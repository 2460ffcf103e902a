/*
 * Holds the envelope of a currency-status reply: a CurrencyStatus under data beside the status,
 * error and timestamp keys. An absent key leaves its field null.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;

public final class CurrencyStatusResponse {

    @SerializedName("status")       private final String         status    = null;
    @SerializedName("data")         private final CurrencyStatus data      = null;
    @SerializedName("error")        private final String         error     = null;
    @SerializedName("timestamp")    private final Long           timestamp = null;

    public final CurrencyStatus getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }
}
