/*
 * Holds order details that Gson fills from JSON: the order and transaction ids, the expected
 * amount, the payin address with its extra id, and the rates type and processor. All seven fields
 * start null, so each getter returns null for a key the reply omits.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

public final class OrderDetails {

    @SerializedName("order_id")        private final String     orderId        = null;
    @SerializedName("transaction_id")  private final String     transactionId  = null;
    /**
     * Gson parses expected_amount straight into a BigDecimal, from either a JSON number or a
     * numeric string, without passing through double.
     */
    @SerializedName("expected_amount") private final BigDecimal expectedAmount = null;
    @SerializedName("payinAddress")    private final String     payinAddress   = null;
    @SerializedName("ratesType")       private final String     ratesType      = null;
    @SerializedName("processor")       private final String     processor      = null;
    @SerializedName("payinExtraId")    private final String     payinExtraId   = null;

    public final BigDecimal getExpectedAmount() {
        return this.expectedAmount;
    }

    public final String getPayinExtraId() {
        return this.payinExtraId;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getPayinAddress() {
        return this.payinAddress;
    }

    public final String getProcessor() {
        return this.processor;
    }

    public final String getRatesType() {
        return this.ratesType;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }
}
