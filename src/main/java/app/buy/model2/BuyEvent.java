/*
 * Carries one buy event as ten public, mutable fields: identifiers, status and mode strings, a
 * creation time, two currency strings, two BigDecimal amounts and a destination string. The
 * constructor fills every field in one step. equals, hashCode and toString all read the same ten
 * fields in the same declaration order, so two events that compare equal also produce the same
 * hash and the same text.
 */
package app.buy.model2;

import java.math.BigDecimal;

import common.util.text.outline.BuilderOutlines;

public final class BuyEvent {
    public String eventId;
    public String paymentId;
    public String status;
    public String mode;
    /**
     * Held as a primitive long, so it is the one constructor argument not passed to r0.s.c.j.e,
     * and equals compares it with ==.
     */
    public long createdAt;
    public String digitalCurrency;
    public String fiatCurrency;
    public BigDecimal digitalAmount;
    public BigDecimal fiatAmount;
    public String destinationAddress;

    /**
     * Each reference argument goes to r0.s.c.j.e with its own parameter name before any field is
     * assigned; the id parameter is stored in eventId.
     */
    public BuyEvent(String id, String paymentId, String status, String mode, long createdAt, String digitalCurrency, String fiatCurrency, BigDecimal digitalAmount, BigDecimal fiatAmount, String destinationAddress) {
        r0.s.c.j.e(id, "id");
        r0.s.c.j.e(paymentId, "paymentId");
        r0.s.c.j.e(status, "status");
        r0.s.c.j.e(mode, "mode");
        r0.s.c.j.e(digitalCurrency, "digitalCurrency");
        r0.s.c.j.e(fiatCurrency, "fiatCurrency");
        r0.s.c.j.e(digitalAmount, "digitalAmount");
        r0.s.c.j.e(fiatAmount, "fiatAmount");
        r0.s.c.j.e(destinationAddress, "destinationAddress");
        this.eventId = id;
        this.paymentId = paymentId;
        this.status = status;
        this.mode = mode;
        this.createdAt = createdAt;
        this.digitalCurrency = digitalCurrency;
        this.fiatCurrency = fiatCurrency;
        this.digitalAmount = digitalAmount;
        this.fiatAmount = fiatAmount;
        this.destinationAddress = destinationAddress;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for any other class, so those inputs return false
        // before any field is read.
        if (!(obj instanceof BuyEvent)) {
            return false;
        }
        BuyEvent buyEvent = (BuyEvent) obj;
        // Stops at the first differing field; createdAt is the only field compared by value with
        // ==.
        return r0.s.c.j.a(this.eventId, buyEvent.eventId) && r0.s.c.j.a(this.paymentId, buyEvent.paymentId) && r0.s.c.j.a(this.status, buyEvent.status) && r0.s.c.j.a(this.mode, buyEvent.mode) && this.createdAt == buyEvent.createdAt && r0.s.c.j.a(this.digitalCurrency, buyEvent.digitalCurrency) && r0.s.c.j.a(this.fiatCurrency, buyEvent.fiatCurrency) && r0.s.c.j.a(this.digitalAmount, buyEvent.digitalAmount) && r0.s.c.j.a(this.fiatAmount, buyEvent.fiatAmount) && r0.s.c.j.a(this.destinationAddress, buyEvent.destinationAddress);
    }

    @Override
    public int hashCode() {
        String eventId = this.eventId;
        int i = 0;
        // The hash uses the 31-multiplier chain: each field's hash, or 0 when the field is null,
        // is added to the running total, which is then multiplied by 31. Int arithmetic wraps on
        // overflow, so the result can be negative.
        int afterEventId = (eventId != null ? eventId.hashCode() : 0) * 31;
        String paymentId = this.paymentId;
        int afterPaymentId = (afterEventId + (paymentId != null ? paymentId.hashCode() : 0)) * 31;
        String status = this.status;
        int afterStatus = (afterPaymentId + (status != null ? status.hashCode() : 0)) * 31;
        String mode = this.mode;
        int afterMode = (afterStatus + (mode != null ? mode.hashCode() : 0)) * 31;
        // folds createdAt into the running hash
        int afterCreatedAt = BuilderOutlines.mixLongHash(this.createdAt, afterMode, 31);
        String digitalCurrency = this.digitalCurrency;
        int afterDigitalCurrency = (afterCreatedAt + (digitalCurrency != null ? digitalCurrency.hashCode() : 0)) * 31;
        String fiatCurrency = this.fiatCurrency;
        int afterFiatCurrency = (afterDigitalCurrency + (fiatCurrency != null ? fiatCurrency.hashCode() : 0)) * 31;
        BigDecimal digitalAmount = this.digitalAmount;
        int afterDigitalAmount = (afterFiatCurrency + (digitalAmount != null ? digitalAmount.hashCode() : 0)) * 31;
        BigDecimal fiatAmount = this.fiatAmount;
        int afterFiatAmount = (afterDigitalAmount + (fiatAmount != null ? fiatAmount.hashCode() : 0)) * 31;
        String destinationAddress = this.destinationAddress;
        // The last field is added without a further multiply by 31, which closes the chain.
        i = destinationAddress != null ? destinationAddress.hashCode() : 0;
        return afterFiatAmount + i;
    }

    @Override
    public String toString() {
        // Labels eventId as id, so the text reads like BuyEvent(id=..., paymentId=..., ...). The
        // final label is appended here, and the destination value and the closing parenthesis are
        // passed to finishWithString.
        StringBuilder builder = BuilderOutlines.newBuilder("BuyEvent(id=");
        builder.append(this.eventId);
        builder.append(", paymentId=");
        builder.append(this.paymentId);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", mode=");
        builder.append(this.mode);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", digitalCurrency=");
        builder.append(this.digitalCurrency);
        builder.append(", fiatCurrency=");
        builder.append(this.fiatCurrency);
        builder.append(", digitalAmount=");
        builder.append(this.digitalAmount);
        builder.append(", fiatAmount=");
        builder.append(this.fiatAmount);
        builder.append(", destinationAddress=");
        return BuilderOutlines.finishWithString(builder, this.destinationAddress, ")");
    }
}
