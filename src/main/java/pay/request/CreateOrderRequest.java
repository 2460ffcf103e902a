/*
 * Carries the body of the order-creation POST, and Gson writes each field under the snake_case key
 * in its annotation. Instances are immutable: the constructor sets all nine final fields, and
 * there are no setters. The constructor passes every argument except pToken to j.e before it
 * assigns any field.
 */
package pay.request;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class CreateOrderRequest {

    @SerializedName("mode") private final String mode;
    /**
     * This is the same quote_id key that Quote reads from the quote reply, so the id can be passed
     * through unchanged.
     */
    @SerializedName("quote_id") private final String quoteId;
    @SerializedName("digital_currency") private final String digitalCurrency;
    @SerializedName("fiat_currency") private final String fiatCurrency;
    /**
     * Both amounts are BigDecimal, so decimal values reach the JSON without binary floating-point
     * rounding.
     */
    @SerializedName("digital_amount") private final BigDecimal digitalAmount;
    @SerializedName("fiat_amount") private final BigDecimal fiatAmount;
    @SerializedName("destination_address") private final String destinationAddress;
    @SerializedName("wallet_id") private final String walletId;
    @SerializedName("ptoken") private final String pToken;

    public CreateOrderRequest(String mode, String quoteId, String digitalCurrency, String fiatCurrency, BigDecimal digitalAmount, BigDecimal fiatAmount, String destinationAddress, String walletId, String pToken) {
        // Every j.e call runs before the first assignment, so if one throws, no field has been set
        // and no instance is returned.
        j.e(mode, "mode");
        j.e(quoteId, "quoteId");
        j.e(digitalCurrency, "digitalCurrency");
        j.e(fiatCurrency, "fiatCurrency");
        j.e(digitalAmount, "digitalAmount");
        j.e(fiatAmount, "fiatAmount");
        j.e(destinationAddress, "destinationAddress");
        j.e(walletId, "walletId");
        this.mode = mode;
        this.quoteId = quoteId;
        this.digitalCurrency = digitalCurrency;
        this.fiatCurrency = fiatCurrency;
        this.digitalAmount = digitalAmount;
        this.fiatAmount = fiatAmount;
        this.destinationAddress = destinationAddress;
        this.walletId = walletId;
        this.pToken = pToken;
    }
}
