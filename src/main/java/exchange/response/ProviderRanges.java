/*
 * Holds one map of RangeLimits for each of two provider keys, each map keyed by string. Gson
 * leaves a provider's map null when its key is missing.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

public final class ProviderRanges {

    @SerializedName("changelly")  private final Map<String, RangeLimits> changelly  = null;
    @SerializedName("coinswitch") private final Map<String, RangeLimits> coinswitch = null;

    public final Map<String, RangeLimits> getChangelly() {
        return this.changelly;
    }

    public final Map<String, RangeLimits> getCoinswitch() {
        return this.coinswitch;
    }
}
