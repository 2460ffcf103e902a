/*
 * Holds one quote: its id, the digital amount as a MoneyAmount, the fiat amount as a QuoteAmount
 * with base and total, and a validUntil time. quoteId starts as an empty string and the other
 * fields as null. Gson replaces any field whose key appears in the JSON.
 */
package pay.response;

import com.google.gson.annotations.SerializedName;

public final class Quote {

    @SerializedName("quote_id") private String quoteId;
    @SerializedName("digital_money") private final MoneyAmount digitalMoney;
    @SerializedName("fiat_money") private final QuoteAmount fiatMoney;
    @SerializedName("valid_until") private Long validUntil;

    public Quote() {
        this.quoteId = "";
        this.digitalMoney = null;
        this.fiatMoney = null;
        this.validUntil = null;
    }

    public final MoneyAmount getDigitalMoney() {
        return this.digitalMoney;
    }

    public final QuoteAmount getFiatMoney() {
        return this.fiatMoney;
    }

    public final String getQuoteId() {
        return this.quoteId;
    }

    public final Long getValidUntil() {
        return this.validUntil;
    }
}
