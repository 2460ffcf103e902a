/*
 * Gson-mapped payment record holding several things: its identifiers, mode and status; the digital
 * and fiat currencies with BigDecimal amounts; a pay address and a refund address; a creation
 * time; and nested FeeData. Every field starts null and stays null when its key is missing, so
 * each getter can return null.
 */
package app.exchange.model5;

import java.math.BigDecimal;
import com.google.gson.annotations.SerializedName;

public final class Payment {

    @SerializedName("payment_id")
    private final String paymentId = null;

    @SerializedName("mode")
    private final String mode = null;

    @SerializedName("digital_currency")
    private final String digitalCurrency = null;

    /**
     * Both amounts are BigDecimal, so compare them with compareTo rather than equals, which also
     * weighs scale.
     */
    @SerializedName("digital_amount")
    private final BigDecimal digitalAmount = null;

    @SerializedName("fiat_currency")
    private final String fiatCurrency = null;

    @SerializedName("fiat_amount")
    private final BigDecimal fiatAmount = null;

    @SerializedName("refund_address")
    private final String refundAddress = null;

    @SerializedName("status")
    private final String status = null;

    /**
     * Boxed Long from the camelCase key createdAt. Unboxing it to long while it is absent throws
     * NullPointerException.
     */
    @SerializedName("createdAt")
    private final Long createdAt = null;

    @SerializedName("pay_address")
    private final String payAddress = null;

    /**
     * Read from the JSON key id, which is separate from payment_id above. getRecordId and
     * getPaymentId read two independent keys.
     */
    @SerializedName("id")
    private final String recordId = null;

    /**
     * Nested object parsed through FeeData's own field mappings. It is null when feeData is
     * absent.
     */
    @SerializedName("feeData")
    private final FeeData feeData = null;

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final BigDecimal getDigitalAmount() {
        return this.digitalAmount;
    }

    public final String getDigitalCurrency() {
        return this.digitalCurrency;
    }

    public final FeeData getFeeData() {
        return this.feeData;
    }

    public final BigDecimal getFiatAmount() {
        return this.fiatAmount;
    }

    public final String getFiatCurrency() {
        return this.fiatCurrency;
    }

    public final String getRecordId() {
        return this.recordId;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getPayAddress() {
        return this.payAddress;
    }

    public final String getPaymentId() {
        return this.paymentId;
    }

    public final String getRefundAddress() {
        return this.refundAddress;
    }

    public final String getStatus() {
        return this.status;
    }
}
