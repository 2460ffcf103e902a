/*
 * Gson-mapped pair of a currency code and an amount. The amount is a BigDecimal, so decimal
 * figures parse without floating-point rounding, and either field is null if its key is absent.
 */
package app.exchange.model5;

import java.math.BigDecimal;
import com.google.gson.annotations.SerializedName;

public final class DigitalMoney {

    @SerializedName("currency")
    private final String currency = null;

    @SerializedName("amount")
    private final BigDecimal amount = null;

    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }
}
