/*
 * Gson-mapped price quote: an id, a digital amount and a fiat amount each with its currency, and a
 * validity limit. Every field can be null.
 */
package app.exchange.model5;

import com.google.gson.annotations.SerializedName;

public final class Quote {

    @SerializedName("quote_id")
    private final String quoteId = null;

    @SerializedName("digital_money")
    private final DigitalMoney digitalMoney = null;

    @SerializedName("fiat_money")
    private final FiatMoney fiatMoney = null;

    /**
     * Boxed Long, so test it for null before comparing it with a time, because unboxing null
     * throws NullPointerException.
     */
    @SerializedName("valid_until")
    private final Long validUntil = null;

    public final DigitalMoney getDigitalMoney() {
        return this.digitalMoney;
    }

    public final FiatMoney getFiatMoney() {
        return this.fiatMoney;
    }

    public final String getQuoteId() {
        return this.quoteId;
    }

    public final Long getValidUntil() {
        return this.validUntil;
    }
}
