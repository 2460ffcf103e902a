/*
 * Holds limits that Gson fills from JSON: the min_amount and max_amount bounds, the minTo_amount
 * and maxTo_amount bounds, and the rates type and processor. Every field starts null, so a key
 * absent from the reply leaves its getter returning null.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

public final class AmountLimits {

    @SerializedName("min_amount")   private final BigDecimal minAmount   = null;
    @SerializedName("max_amount")   private final BigDecimal maxAmount   = null;
    @SerializedName("minTo_amount") private final BigDecimal minToAmount = null;
    @SerializedName("maxTo_amount") private final BigDecimal maxToAmount = null;
    @SerializedName("ratesType")    private final String     ratesType   = null;
    @SerializedName("processor")    private       String     processor   = null;

    /**
     * The getters return the parsed BigDecimal unchanged, with no default, rounding or
     * min-versus-max check, so callers must handle null.
     */
    public final BigDecimal getMaxAmount() {
        return this.maxAmount;
    }

    public final BigDecimal getMaxToAmount() {
        return this.maxToAmount;
    }

    public final BigDecimal getMinAmount() {
        return this.minAmount;
    }

    public final BigDecimal getMinToAmount() {
        return this.minToAmount;
    }

    public final String getProcessor() {
        return this.processor;
    }

    public final String getRatesType() {
        return this.ratesType;
    }
}
