package app.exchange.model5;

import java.math.BigDecimal;

/**
 * Same shape as DigitalMoney. The amount may be null and carries its own scale.
 */
public final class FiatMoney {

    @b.i.d.u.c("currency")
    private final String currency = null;

    @b.i.d.u.c("amount")
    private final BigDecimal amount = null;

    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }
}
