package app.exchange.model5;

import java.math.BigDecimal;

/**
 * Both amounts are BigDecimal and may be null. Compare them with compareTo rather than equals,
 * because 2.50 and 2.5 are unequal under equals.
 */
public final class Payment {

    @b.i.d.u.c("payment_id")
    private final String paymentId = null;

    @b.i.d.u.c("mode")
    private final String mode = null;

    @b.i.d.u.c("digital_currency")
    private final String digitalCurrency = null;

    @b.i.d.u.c("digital_amount")
    private final BigDecimal digitalAmount = null;

    @b.i.d.u.c("fiat_currency")
    private final String fiatCurrency = null;

    @b.i.d.u.c("fiat_amount")
    private final BigDecimal fiatAmount = null;

    @b.i.d.u.c("refund_address")
    private final String refundAddress = null;

    @b.i.d.u.c("status")
    private final String status = null;

    /**
     * This key string is camelCase among snake_case neighbours, so keep it exactly as written.
     */
    @b.i.d.u.c("createdAt")
    private final Long createdAt = null;

    @b.i.d.u.c("pay_address")
    private final String payAddress = null;

    /**
     * The id string binds to recordId, which is a separate value from paymentId above.
     */
    @b.i.d.u.c("id")
    private final String recordId = null;

    @b.i.d.u.c("feeData")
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
