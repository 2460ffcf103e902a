/*
 * Holds the body of a rates call for one wallet, currency pair and rates type. The mask decides
 * only os: with bit 16 set, the os argument is ignored and "android" is stored; otherwise os is
 * kept.
 */
package exchange.request;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class RatesRequest {

    @SerializedName("wallet_id")     private final String walletId;
    @SerializedName("from_currency") private final String fromCurrency;
    @SerializedName("to_currency")   private final String toCurrency;
    @SerializedName("ratesType")     private final String ratesType;
    @SerializedName("os")            private final String os;

    public RatesRequest(String walletId, String fromCurrency, String toCurrency, String ratesType, String os, int defaultsMask) {
        // bit 0x10 of the mask selects the default platform name
        String resolvedOs = (defaultsMask & 16) != 0 ? "android" : os;
        // Every stored string, including the resolved os, goes through j.e before assignment. No
        // field is set without that call, unlike the optional fields in the estimate and exchange
        // requests.
        j.e(walletId, "walletId");
        j.e(fromCurrency, "fromCurrency");
        j.e(toCurrency, "toCurrency");
        j.e(ratesType, "ratesType");
        j.e(resolvedOs, "os");
        this.walletId = walletId;
        this.fromCurrency = fromCurrency;
        this.toCurrency = toCurrency;
        this.ratesType = ratesType;
        this.os = resolvedOs;
    }
}
