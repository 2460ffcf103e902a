package pay.response;

import java.math.BigDecimal;

import b.i.d.u.c;

/**
 * One order in the list that listOrders returns. Every field starts null, so callers must allow
 * null from each getter. createdAt is a boxed Long, and both amounts are BigDecimal kept apart
 * from their currency codes.
 */
public final class OrderDetails {

    @c("id") private final String id = null;
    @c("payment_id") private final String paymentId = null;
    @c("status") private final String status = null;
    @c("mode") private final String mode = null;
    @c("createdAt") private final Long createdAt = null;
    @c("digital_currency") private final String digitalCurrency = null;
    @c("fiat_currency") private final String fiatCurrency = null;
    @c("digital_amount") private final BigDecimal digitalAmount = null;
    @c("fiat_amount") private final BigDecimal fiatAmount = null;
    @c("destination_address") private final String destinationAddress = null;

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
