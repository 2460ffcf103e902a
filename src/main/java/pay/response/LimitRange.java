/*
 * Holds one limit entry for a currency: a minimum and maximum amount plus daily and monthly
 * maxima, all as BigDecimal. Gson fills the final fields by reflection. Any key absent from the
 * JSON leaves its getter returning null, so callers must handle a missing bound.
 */
package pay.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public final class LimitRange {

    @SerializedName("minAmount") private final BigDecimal minAmount = null;
    @SerializedName("maxAmount") private final BigDecimal maxAmount = null;
    @SerializedName("maxDaily") private final BigDecimal maxDaily = null;
    @SerializedName("maxMonthly") private final BigDecimal maxMonthly = null;
    @SerializedName("currency") private final String currency = null;

    public final String getCurrency() { return currency; }

    public final BigDecimal getMaxAmount() { return maxAmount; }

    public final BigDecimal getMaxDaily() { return maxDaily; }

    public final BigDecimal getMaxMonthly() { return maxMonthly; }

    public final BigDecimal getMinAmount() { return minAmount; }

}
