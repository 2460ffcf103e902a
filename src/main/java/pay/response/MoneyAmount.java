/*
 * Pairs a currency string with a BigDecimal amount, and Quote uses it for the digital side of a
 * quote. The constructor nulls both fields, and Gson then assigns them from the "currency" and
 * "amount" keys.
 */
package pay.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public final class MoneyAmount {

    @SerializedName("currency") private String currency;
    @SerializedName("amount") private BigDecimal amount;

    public MoneyAmount() {
        this.currency = null;
        this.amount = null;
    }

    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }
}
