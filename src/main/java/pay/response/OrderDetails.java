/*
 * Describes one order from the order-list reply: its id and payment id, status, mode, creation
 * time, the digital and fiat currencies and amounts, and the destination address. Every field is
 * final and starts as null, so values come only from Gson's reflective assignment. Any key the
 * JSON omits reads back as null, and a caller must check for that before using the field.
 */
package pay.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public final class OrderDetails {

    @SerializedName("id") private final String id = null;
    @SerializedName("payment_id") private final String paymentId = null;
    @SerializedName("status") private final String status = null;
    @SerializedName("mode") private final String mode = null;
    /**
     * This key is camelCase, unlike the snake_case keys around it, so any rename must keep the
     * exact string.
     */
    @SerializedName("createdAt") private final Long createdAt = null;
    @SerializedName("digital_currency") private final String digitalCurrency = null;
    @SerializedName("fiat_currency") private final String fiatCurrency = null;
    /**
     * These amount, currency and destination keys are the same ones CreateOrderRequest sends.
     */
    @SerializedName("digital_amount") private final BigDecimal digitalAmount = null;
    @SerializedName("fiat_amount") private final BigDecimal fiatAmount = null;
    @SerializedName("destination_address") private final String destinationAddress = null;

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getDestinationAddress() {
        return this.destinationAddress;
    }

    public final BigDecimal getDigitalAmount() {
        return this.digitalAmount;
    }

    public final String getDigitalCurrency() {
        return this.digitalCurrency;
    }

    public final BigDecimal getFiatAmount() {
        return this.fiatAmount;
    }

    public final String getFiatCurrency() {
        return this.fiatCurrency;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getPaymentId() {
        return this.paymentId;
    }

    public final String getStatus() {
        return this.status;
    }
}
