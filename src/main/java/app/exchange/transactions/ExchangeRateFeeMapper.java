/*
 * For each Long it receives, asks the OrderApi in an ExchangeRateFeeUseCase for a price summary of
 * the fixed currency pair, passing the amount as the third argument and null as the fourth.
 */
package app.exchange.transactions;

import app.analytics.AppExtensionsKt;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import r0.s.c.j;

public final class ExchangeRateFeeMapper<T, R> implements o0.b.d0.j {
    public final ExchangeRateFeeUseCase holder;
    public final String currencyFrom;
    public final String currencyTo;
    public final BigDecimal amount;

    public ExchangeRateFeeMapper(ExchangeRateFeeUseCase exchangeRateFeeUseCase, String currencyFrom, String currencyTo, BigDecimal amount) {
        super();
        this.holder = exchangeRateFeeUseCase;
        this.currencyFrom = currencyFrom;
        this.currencyTo = currencyTo;
        this.amount = amount;
    }

    public final Object apply(Object obj) {
        j.e((Long) obj, "it");
        // The Long value itself is not used; timeout turns a wait longer than 20000 ms into an
        // error.
        return this.holder.exchangeGateway.getPriceSummary(this.currencyFrom, this.currencyTo, this.amount, null).timeout(20000L, TimeUnit.MILLISECONDS);
    }
}
