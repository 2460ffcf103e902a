/*
 * Creates an exchange order for a user. Given the user id, it calls createExchange on the OrderApi
 * in ExchangeDependencies with the currency pair, processor, amount, offer id, rate type and extra
 * fixed at construction, plus an optional push token.
 */
package app.exchange.transactions;

import app.exchange.model3.RateType;
import java.math.BigDecimal;

public final class RateRequestMapper<T, R> implements o0.b.d0.j {
    public final ExchangeDependencies deps;
    public final String currencyFrom;
    public final String currencyTo;
    public final String processor;
    public final BigDecimal amount;
    public final String offerId;
    public final RateType rateType;
    public final String extra;

    public RateRequestMapper(ExchangeDependencies exchangeDependencies, String currencyFrom, String currencyTo, String processor, BigDecimal amount, String offerId, RateType rateType, String extra) {
        super();
        this.deps = exchangeDependencies;
        this.currencyFrom = currencyFrom;
        this.currencyTo = currencyTo;
        this.processor = processor;
        this.amount = amount;
        this.offerId = offerId;
        this.rateType = rateType;
        this.extra = extra;
    }

    public final Object apply(Object obj) {
        // Because && stops early, getPushToken is never read when notifications are off; otherwise
        // it is read twice, once for the length test and once as the value. An empty token sends
        // null.
        String userId = (String) obj;
        // The token is only passed on when exchange notifications are enabled and a token exists.
        return this.deps.exchangeGateway.createExchange(userId, this.currencyFrom, this.currencyTo, this.processor, this.amount, this.offerId, this.rateType, this.extra, (this.deps.isExchangeNotificationsEnabledUseCase.isAvailable() && this.deps.generalGateway.getPushToken().length() > 0) ? this.deps.generalGateway.getPushToken() : null);
    }
}
