/*
 * Receives the currency-list reply, where data holds the fiat and digital currency lists. Each
 * field stays null unless Gson fills it from the matching JSON key.
 */
package pay.response;

import com.google.gson.annotations.SerializedName;

public final class CurrenciesResponse {

    @SerializedName("status") private final String status = null;
    @SerializedName("error") private final String error = null;
    @SerializedName("data") private final CurrencyLists data = null;
    @SerializedName("timestamp") private final Long timestamp = null;

    public final CurrencyLists getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

}
