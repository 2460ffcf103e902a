/*
 * Holds an envelope whose data maps string keys to string lists. Gson builds the map from the
 * declared generic field type. A missing data key makes getData return null, not an empty map, so
 * callers must check before iterating.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

public final class ListMapResponse {

    @SerializedName("status")    private final String                 status    = null;
    @SerializedName("data")      private final Map<String, List<String>> data      = null;
    @SerializedName("error")     private final String                 error     = null;
    @SerializedName("timestamp") private final Long                   timestamp = null;

    public final Map<String, List<String>> getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }
}
