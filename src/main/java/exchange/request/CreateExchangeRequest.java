/*
 * Holds the body of a create-exchange call. The constructor takes the currency pair, amount,
 * wallet, address and offer strings plus an int mask, and Gson writes each field under its
 * @SerializedName key. The mask affects only os; every other argument is stored exactly as passed.
 * The mask is read once, before any argument is checked, so the os value that is checked and
 * stored is the resolved one.
 */
package exchange.request;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class CreateExchangeRequest {

    @SerializedName("from_currency")       private final String fromCurrency;
    @SerializedName("to_currency")         private final String toCurrency;
    @SerializedName("amount")              private final String amount;
    @SerializedName("wallet_id")           private final String walletId;
    @SerializedName("destination_address") private final String destinationAddress;
    @SerializedName("refundAddress")       private final String refundAddress;
    @SerializedName("ratesType")           private final String ratesType;
    @SerializedName("offerId")             private final String offerId;
    @SerializedName("ptoken")              private final String ptoken;
    @SerializedName("os")                  private final String os;

    public CreateExchangeRequest(String fromCurrency, String toCurrency, String amount, String walletId, String destinationAddress, String refundAddress, String ratesType, String offerId, String ptoken, String os, int defaultsMask) {
        // bit 0x200 of the mask selects the default platform name
        String resolvedOs = (defaultsMask & 512) != 0 ? "android" : os;
        // Seven arguments go to j.e with their parameter names. ratesType, offerId and ptoken skip
        // that call and are stored as passed, null included. The os call uses resolvedOs, so with
        // mask 512 set and a null os argument the stored value is still "android".
        j.e(fromCurrency, "fromCurrency");
        j.e(toCurrency, "toCurrency");
        j.e(amount, "amount");
        j.e(walletId, "walletId");
        j.e(destinationAddress, "destinationAddress");
        j.e(refundAddress, "refundAddress");
        j.e(resolvedOs, "os");
        this.fromCurrency = fromCurrency;
        this.toCurrency = toCurrency;
        this.amount = amount;
        this.walletId = walletId;
        this.destinationAddress = destinationAddress;
        this.refundAddress = refundAddress;
        this.ratesType = ratesType;
        this.offerId = offerId;
        this.ptoken = ptoken;
        this.os = resolvedOs;
    }
}
