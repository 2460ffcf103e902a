package app.exchange.model5;

/**
 * Each part may be null. validUntil is a boxed Long, so unboxing a null value throws
 * NullPointerException.
 */
public final class Quote {

    @b.i.d.u.c("quote_id")
    private final String quoteId = null;

    @b.i.d.u.c("digital_money")
    private final DigitalMoney digitalMoney = null;

    @b.i.d.u.c("fiat_money")
    private final FiatMoney fiatMoney = null;

    @b.i.d.u.c("valid_until")
    private final Long validUntil = null;

    public final DigitalMoney getDigitalMoney() {
        return this.digitalMoney;
    }

    public final FiatMoney getFiatMoney() {
        return this.fiatMoney;
    }

    public final String getQuoteId() {
        return this.quoteId;
    }

    public final Long getValidUntil() {
        return this.validUntil;
    }
}
