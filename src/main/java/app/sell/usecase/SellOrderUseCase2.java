/*
 * Fetches the exchange rate for one order. The user id is resolved first from the user-id source,
 * then the order id and user id go to the gateway's getExchangeRate. Errors from either step pass
 * through SellOrderErrorMapper, so an AppException reaches the caller as SellOrderException.
 */
package app.sell.usecase;

import app.credential.UserIdSource;
import app.exchange.history.ExchangeHistoryApi;
import app.wallet.sell2.SellOrderInfo;

import r0.s.c.j;

public final class SellOrderUseCase2 {
    public final UserIdSource getUserIdUseCase;
    public final ExchangeHistoryApi sellGateway;

    public static final class SellOrderException extends Throwable {
        public SellOrderException(String message) {
            super(message);
        }
    }

    public SellOrderUseCase2(ExchangeHistoryApi exchangeHistoryApi, UserIdSource userIdSource) {
        j.e(exchangeHistoryApi, "sellGateway");
        j.e(userIdSource, "getUserIdUseCase");
        this.sellGateway = exchangeHistoryApi;
        this.getUserIdUseCase = userIdSource;
    }

    public final io.reactivex.Single<SellOrderInfo> sellOrder(String str) {
        j.e(str, "orderId");
        // onErrorResumeNext is attached after flatMap, so it catches failures of observeUserId as
        // well as of getExchangeRate. Moving it inside the lambda would leave errors from the
        // user-id lookup unmapped.
        io.reactivex.Single l = this.getUserIdUseCase.observeUserId().flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                String userId = (String) o;
                j.e(userId, "userId");
                return SellOrderUseCase2.this.sellGateway.getExchangeRate(str, userId);
            }
        }).onErrorResumeNext(SellOrderErrorMapper.INSTANCE);
        j.d(l, "getUserIdUseCase()\n     …         }\n             }");
        return l;
    }
}
