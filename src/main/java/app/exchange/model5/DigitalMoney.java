package app.exchange.model5;

import java.math.BigDecimal;

/**
 * The amount is a BigDecimal. Compare values with compareTo, since equals also weighs scale.
 */
public final class DigitalMoney {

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
