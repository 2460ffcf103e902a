/*
 * Holds the fiat side of a quote: a currency plus two BigDecimal amounts read from base_amount and
 * total_amount. The constructor nulls all three fields, so any key the JSON omits leaves its
 * getter returning null.
 */
package pay.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public final class QuoteAmount {

    @SerializedName("currency") private String currency;
    @SerializedName("base_amount") private BigDecimal baseAmount;
    @SerializedName("total_amount") private BigDecimal totalAmount;

    public QuoteAmount() {
        this.currency = null;
        this.baseAmount = null;
        this.totalAmount = null;
    }

    public final BigDecimal getBaseAmount() {
        return this.baseAmount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

}
