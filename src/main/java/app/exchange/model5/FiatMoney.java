/*
 * Gson-mapped fiat currency code and BigDecimal amount, so decimal values parse exactly. Either
 * field stays null when its key is missing.
 */
package app.exchange.model5;

import java.math.BigDecimal;
import com.google.gson.annotations.SerializedName;

public final class FiatMoney {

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
