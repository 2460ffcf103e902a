package pay.response;

import java.math.BigDecimal;

import b.i.d.u.c;

/**
 * Fiat side of a quote, carrying both a base and a total amount. All three fields start null, so
 * every getter may return null.
 */
public final class QuoteAmount {

    @c("currency") private String currency;
    @c("base_amount") private BigDecimal baseAmount;
    @c("total_amount") private BigDecimal totalAmount;

    public QuoteAmount() {
        this.currency = null;
        this.baseAmount = null;
        this.totalAmount = null;
    }

    public final BigDecimal getBaseAmount() {
        return this.baseAmount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

}
