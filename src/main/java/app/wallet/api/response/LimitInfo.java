package app.wallet.api.response;

import b.i.d.u.c;

import java.math.BigDecimal;

/**
 * Compare these BigDecimal amounts with compareTo, since equals treats 1.0 and 1.00 as different.
 */
public final class LimitInfo {

    @c("currentAmount")
    private final BigDecimal currentAmount = null;

    @c("daily")
    private final BigDecimal daily = null;

    @c("availible")
    private final BigDecimal available = null;

    public BigDecimal getCurrentAmount() {
        return currentAmount;
    }

    public BigDecimal getDaily() {
        return daily;
    }
}
