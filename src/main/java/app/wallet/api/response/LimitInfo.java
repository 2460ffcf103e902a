/*
 * Limit figures inside the getLimit reply: current amount, daily cap and available amount, as
 * BigDecimals parsed from the number text without binary rounding. A missing key leaves its field
 * null.
 */
package app.wallet.api.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class LimitInfo {

    @SerializedName("currentAmount")
    private final BigDecimal currentAmount = null;

    @SerializedName("daily")
    private final BigDecimal daily = null;

    @SerializedName("availible")
    private final BigDecimal available = null;

    public BigDecimal getCurrentAmount() {
        return currentAmount;
    }

    public BigDecimal getDaily() {
        return daily;
    }
}
