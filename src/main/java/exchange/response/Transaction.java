/*
 * Holds one exchange order as Gson reads it. It serves as the data of OrderResponse and as each
 * entry of TransactionList. The record carries the currency pair, the from amount and expected to
 * amount, the destination and payin addresses, the payin and payout hashes, and the status,
 * processor and rates type. Every field starts null and stays null when its key is absent, and the
 * getters return the values unchanged.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

public final class Transaction {

    /**
     * id and transaction_id are separate keys with separate getters; nothing here ties one value
     * to the other.
     */
    @SerializedName("id")                  private final String     id                 = null;
    /**
     * This status is the order's own key inside data. It is separate from the envelope status that
     * OrderResponse and TransactionListResponse carry.
     */
    @SerializedName("status")              private final String     status             = null;
    @SerializedName("from_currency")       private final String     fromCurrency       = null;
    @SerializedName("to_currency")         private final String     toCurrency         = null;
    @SerializedName("destination_address") private final String     destinationAddress = null;
    @SerializedName("payinAddress")        private final String     payinAddress       = null;
    @SerializedName("payinExtraId")        private final String     payinExtraId       = null;
    @SerializedName("payinHash")           private final String     payinHash          = null;
    /**
     * to_amount_expected and from_amount are read as BigDecimal, from either a number or a numeric
     * string, so their decimal digits are kept.
     */
    @SerializedName("to_amount_expected")  private final BigDecimal toAmountExpected   = null;
    @SerializedName("payoutHash")          private final String     payoutHash         = null;
    @SerializedName("from_amount")         private final BigDecimal fromAmount         = null;
    @SerializedName("transaction_id")      private final String     transactionId      = null;
    /**
     * timestamp is a boxed Long, so a missing key reads as null rather than 0.
     */
    @SerializedName("timestamp")           private final Long       timestamp          = null;
    @SerializedName("processor")           private final String     processor          = null;
    @SerializedName("ratesType")           private final String     ratesType          = null;

    public final BigDecimal getToAmountExpected() {
        return this.toAmountExpected;
    }

    public final BigDecimal getFromAmount() {
        return this.fromAmount;
    }

    public final String getFromCurrency() {
        return this.fromCurrency;
    }

    public final String getToCurrency() {
        return this.toCurrency;
    }

    public final String getDestinationAddress() {
        return this.destinationAddress;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPayinAddress() {
        return this.payinAddress;
    }

    public final String getPayinExtraId() {
        return this.payinExtraId;
    }

    public final String getPayinHash() {
        return this.payinHash;
    }

    public final String getPayoutHash() {
        return this.payoutHash;
    }

    public final String getProcessor() {
        return this.processor;
    }

    public final String getRatesType() {
        return this.ratesType;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }
}
