/*
 * Holds the JSON body for the quote POST: a mode, the digital and fiat currencies, a requested
 * currency and amount, and a wallet id. Gson writes each of them under its snake_case key. The
 * full constructor passes every argument through j.e and then assigns the final fields. The
 * no-argument constructor delegates to it with empty strings and BigDecimal.ZERO. equals, hashCode
 * and toString all cover the six fields, so requests with the same values compare equal and hash
 * alike.
 */
package pay.request;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class GetQuoteRequest {

    @SerializedName("mode") private final String mode;
    @SerializedName("digital_currency") private final String digitalCurrency;
    @SerializedName("fiat_currency") private final String fiatCurrency;
    @SerializedName("requested_currency") private final String requestedCurrency;
    @SerializedName("requested_amount") private final BigDecimal requestedAmount;
    @SerializedName("wallet_id") private final String walletId;

    public GetQuoteRequest(String mode, String digitalCurrency, String fiatCurrency, String requestedCurrency, BigDecimal requestedAmount, String walletId) {
        j.e(mode, "mode");
        j.e(digitalCurrency, "digitalCurrency");
        j.e(fiatCurrency, "fiatCurrency");
        j.e(requestedCurrency, "requestedCurrency");
        j.e(requestedAmount, "requestedAmount");
        j.e(walletId, "walletId");
        this.mode = mode;
        this.digitalCurrency = digitalCurrency;
        this.fiatCurrency = fiatCurrency;
        this.requestedCurrency = requestedCurrency;
        this.requestedAmount = requestedAmount;
        this.walletId = walletId;
    }

    /**
     * This delegates to the full constructor, so the same six j.e calls run on these values. When
     * Gson builds an instance through this constructor, fields present in the JSON then overwrite
     * these values.
     */
    public GetQuoteRequest(){
        this("", "", "", "", BigDecimal.ZERO, "");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GetQuoteRequest) {
                GetQuoteRequest getQuoteRequest = (GetQuoteRequest) obj;
                if (j.a(this.mode, getQuoteRequest.mode) && j.a(this.digitalCurrency, getQuoteRequest.digitalCurrency) && j.a(this.fiatCurrency, getQuoteRequest.fiatCurrency) && j.a(this.requestedCurrency, getQuoteRequest.requestedCurrency) && j.a(this.requestedAmount, getQuoteRequest.requestedAmount) && j.a(this.walletId, getQuoteRequest.walletId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.mode;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.digitalCurrency;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.fiatCurrency;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.requestedCurrency;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        BigDecimal amount = this.requestedAmount;
        // BigDecimal.hashCode depends on scale, so an amount of 1.0 and one of 1.00 give different
        // hashes here.
        int hashCode5 = (hashCode4 + (amount != null ? amount.hashCode() : 0)) * 31;
        String str5 = this.walletId;
        // The result is ((((h(mode)*31 + h(digital))*31 + h(fiat))*31 + h(requested))*31 +
        // h(amount))*31 + h(wallet), where a null field counts as 0 and int overflow wraps
        // silently.
        return hashCode5 + (str5 != null ? str5.hashCode() : 0);
    }

    public String toString() {
        StringBuilder F = new StringBuilder("GetQuoteRequest(mode=");
        F.append(this.mode);
        F.append(", digitalCurrency=");
        F.append(this.digitalCurrency);
        F.append(", fiatCurrency=");
        F.append(this.fiatCurrency);
        F.append(", requestedCurrency=");
        F.append(this.requestedCurrency);
        F.append(", requestedAmount=");
        // The amount is appended through BigDecimal.toString, which can print an exponent form for
        // some scales.
        F.append(this.requestedAmount);
        F.append(", walletId=");
        F.append(this.walletId);
        F.append(")");
        return F.toString();
    }
}
