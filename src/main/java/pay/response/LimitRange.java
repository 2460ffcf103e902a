package pay.response;

import java.math.BigDecimal;

import b.i.d.u.c;

/**
 * One entry of the buy list. Every field, amounts and currency alike, starts null, so each getter
 * can return null.
 */
public final class LimitRange {

    @c("minAmount") private final BigDecimal minAmount = null;
    @c("maxAmount") private final BigDecimal maxAmount = null;
    @c("maxDaily") private final BigDecimal maxDaily = null;
    @c("maxMonthly") private final BigDecimal maxMonthly = null;
    @c("currency") private final String currency = null;

    public final String getCurrency() { return currency; }

    public final BigDecimal getMaxAmount() { return maxAmount; }

    public final BigDecimal getMaxDaily() { return maxDaily; }

    public final BigDecimal getMaxMonthly() { return maxMonthly; }

    public final BigDecimal getMinAmount() { return minAmount; }

}
