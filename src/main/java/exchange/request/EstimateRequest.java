/*
 * Holds the body of an estimate call. Only the currency pair is fixed. amount and amountTo are
 * both optional, and mask bits 4, 8 and 16 replace amount, amountTo and os with their defaults
 * (null, null, "android") before the fields are set.
 */
package exchange.request;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class EstimateRequest {

    @SerializedName("from_currency") private final String fromCurrency;
    @SerializedName("to_currency")   private final String toCurrency;
    @SerializedName("amount")        private final String amount;
    @SerializedName("amountTo")      private final String amountTo;
    @SerializedName("os")            private final String os;

    public EstimateRequest(String fromCurrency, String toCurrency, String amount, String amountTo, String os, int defaultsMask) {
        // mask bits mark arguments left at their defaults
        String resolvedOs = os;
        // Example: mask 12 nulls both amounts whatever was passed. With Gson's default settings,
        // null fields are left out of the JSON, so only the currency pair and os are written.
        if ((defaultsMask & 4) != 0) {
            amount = null;
        }
        if ((defaultsMask & 8) != 0) {
            amountTo = null;
        }
        if ((defaultsMask & 16) != 0) {
            resolvedOs = "android";
        }
        j.e(fromCurrency, "fromCurrency");
        j.e(toCurrency, "toCurrency");
        j.e(resolvedOs, "os");
        this.fromCurrency = fromCurrency;
        this.toCurrency = toCurrency;
        this.amount = amount;
        this.amountTo = amountTo;
        this.os = resolvedOs;
    }
}
