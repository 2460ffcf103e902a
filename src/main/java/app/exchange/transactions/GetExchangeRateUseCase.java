/*
 * Gets exchange limits for a pair of coins at a given rate type. It waits for the current user id
 * from UserIdSource, then asks the OrderApi for limits using the short names of both coins.
 */
package app.exchange.transactions;

import app.credential.UserIdSource;
import app.exchange.mapper.OrderApi;
import app.exchange.model3.RateType;
import app.exchange2.ExchangeLimits;
import app.wallet.model3.Coin;
import r0.s.c.j;

public final class GetExchangeRateUseCase {
    public final UserIdSource getUserIdUseCase;
    public final OrderApi exchangeGateway;

    public GetExchangeRateUseCase(UserIdSource userIdSource, OrderApi orderApi) {
        this.getUserIdUseCase = userIdSource;
        this.exchangeGateway = orderApi;
    }

    public final io.reactivex.Single<ExchangeLimits> getRate(Coin from, Coin to, RateType rateType) {
        j.e(from, "from");
        j.e(to, "to");
        j.e(rateType, "rateType");
        // The OrderApi call runs only after a user id arrives; the coins and rate type are
        // captured from the getRate arguments, and the constructor makes no j.e calls.
        io.reactivex.Single result = this.getUserIdUseCase.observeUserId().flatMap(new o0.b.d0.j() {
            @Override
            public Object apply(Object o) {
                String userId = (String) o;
                j.e(userId, "userId");
                return GetExchangeRateUseCase.this.exchangeGateway.getLimits(userId, from.getShortName(), to.getShortName(), rateType);
            }
        });
        j.d(result, "getUserIdUseCase()\n     \u2026e\n            )\n        }");
        return result;
    }
}
