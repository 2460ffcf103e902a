/*
 * Holds an order identifier, a status, and a redirect type with its data, all as four immutable
 * strings. equals, hashCode and toString are built from those four fields in declaration order.
 */
package app.buy.model2;

import common.util.text.outline.BuilderOutlines;

public final class BuyPayment {
    public final String orderId;
    public final String status;
    public final String redirectType;
    public final String redirectData;

    /**
     * Every argument passes through r0.s.c.j.e with its parameter name before the fields are set.
     */
    public BuyPayment(String orderId, String status, String redirectType, String redirectData) {
        r0.s.c.j.e(orderId, "orderId");
        r0.s.c.j.e(status, "status");
        r0.s.c.j.e(redirectType, "redirectType");
        r0.s.c.j.e(redirectData, "redirectData");
        this.orderId = orderId;
        this.status = status;
        this.redirectType = redirectType;
        this.redirectData = redirectData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyPayment)) {
            return false;
        }
        BuyPayment buyPayment = (BuyPayment) obj;
        return r0.s.c.j.a(this.orderId, buyPayment.orderId) && r0.s.c.j.a(this.status, buyPayment.status) && r0.s.c.j.a(this.redirectType, buyPayment.redirectType) && r0.s.c.j.a(this.redirectData, buyPayment.redirectData);
    }

    @Override
    public int hashCode() {
        String orderId = this.orderId;
        int i = 0;
        // Worked example: with field hashes 1, 2, 3 and 4, the chain gives ((1*31+2)*31+3)*31+4 =
        // 31810, and a null field would contribute 0 in its slot.
        int afterOrderId = (orderId != null ? orderId.hashCode() : 0) * 31;
        String status = this.status;
        int afterStatus = (afterOrderId + (status != null ? status.hashCode() : 0)) * 31;
        String redirectType = this.redirectType;
        int afterRedirectType = (afterStatus + (redirectType != null ? redirectType.hashCode() : 0)) * 31;
        String redirectData = this.redirectData;
        i = redirectData != null ? redirectData.hashCode() : 0;
        return afterRedirectType + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = BuilderOutlines.newBuilder("BuyPayment(orderId=");
        builder.append(this.orderId);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", redirectType=");
        builder.append(this.redirectType);
        builder.append(", redirectData=");
        // The redirectData label is already appended, so finishWithString receives the builder,
        // that value and the closing parenthesis.
        return BuilderOutlines.finishWithString(builder, this.redirectData, ")");
    }
}
