/*
 * Holds the minFrom, maxFrom, minTo and maxTo bounds as BigDecimals read by Gson. Each bound stays
 * null when absent. Nothing here requires min to be at most max.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

public final class RangeLimits {

    @SerializedName("minFrom") private       BigDecimal minFrom = null;
    @SerializedName("maxFrom") private final BigDecimal maxFrom = null;
    @SerializedName("minTo")   private final BigDecimal minTo   = null;
    @SerializedName("maxTo")   private       BigDecimal maxTo   = null;

    public final BigDecimal getMaxFrom() {
        return this.maxFrom;
    }

    public final BigDecimal getMaxTo() {
        return this.maxTo;
    }

    public final BigDecimal getMinFrom() {
        return this.minFrom;
    }

    public final BigDecimal getMinTo() {
        return this.minTo;
    }
}
