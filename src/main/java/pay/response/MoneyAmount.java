package pay.response;

import java.math.BigDecimal;

import b.i.d.u.c;

/**
 * Both fields start null, so getAmount and getCurrency can return null.
 */
public final class MoneyAmount {

    @c("currency") private String currency;
    @c("amount") private BigDecimal amount;

    public MoneyAmount() {
        this.currency = null;
        this.amount = null;
    }

    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }
}
