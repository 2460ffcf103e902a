/*
 * For each Long it receives, asks the OrderApi in an ExchangeRateRequestUseCase for a price
 * summary of the fixed pair, passing null as the third argument and the amount as the fourth, the
 * reverse of ExchangeRateFeeMapper.
 */
package app.exchange.transactions;

import app.analytics.AppExtensionsKt;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import r0.s.c.j;

public final class ExchangeRateRequestMapper<T, R> implements o0.b.d0.j {
    public final ExchangeRateRequestUseCase holder;
    public final String currencyFrom;
    public final String currencyTo;
    public final BigDecimal amount;

    public ExchangeRateRequestMapper(ExchangeRateRequestUseCase exchangeRateRequestUseCase, String currencyFrom, String currencyTo, BigDecimal amount) {
        super();
        this.holder = exchangeRateRequestUseCase;
        this.currencyFrom = currencyFrom;
        this.currencyTo = currencyTo;
        this.amount = amount;
    }

    public final Object apply(Object obj) {
        j.e((Long) obj, "it");
        // The Long input is ignored; a wait longer than 20000 ms ends in a timeout error.
        return this.holder.exchangeGateway.getPriceSummary(this.currencyFrom, this.currencyTo, null, this.amount).timeout(20000L, TimeUnit.MILLISECONDS);
    }
}
