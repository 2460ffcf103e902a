/*
 * Holds the availability of one named currency. The Boolean and Long fields are boxed, so a
 * missing key reads as null rather than false or 0.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;

public final class CurrencyStatus {

    /**
     * The JSON key is spelled "availible"; it must match the server's key exactly for this field
     * to be read.
     */
    @SerializedName("availible") private final Boolean available = null;
    @SerializedName("name")      private final String  name      = null;
    @SerializedName("dateEnd")   private final Long    dateEnd   = null;

    public final Boolean getAvailable() {
        return this.available;
    }

    public final Long getDateEnd() {
        return this.dateEnd;
    }

    public final String getName() {
        return this.name;
    }
}
