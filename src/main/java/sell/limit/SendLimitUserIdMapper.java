/*
 * Second step of the SendLimitUseCase chain; it decides from the limit whether a lookup of the
 * amount spent is needed.
 */
package sell.limit;

import app.wallet.auth.DailyLimit;

import java.math.BigDecimal;

import io.reactivex.Single;
import r0.s.c.j;

public final class SendLimitUserIdMapper<T, R> implements o0.b.d0.j {
    public final SendLimitUseCase this$0;
    public final String userId;

    public SendLimitUserIdMapper(SendLimitUseCase sendLimitUseCase, String str) {
        this.this$0 = sendLimitUseCase;
        this.userId = str;
    }

    @Override
    public Object apply(Object o) {
        DailyLimit dailyLimit = (DailyLimit) o;
        j.e(dailyLimit, "limit");
        // A limit of zero or less means no limit, so TRUE is returned at once without fetching the
        // amount spent. For example, the zero default from SendDailyLimitDefaultMapper ends here.
        if (dailyLimit.getLimitInUsd().compareTo(BigDecimal.ZERO) != 1) {
            return Single.just(Boolean.TRUE);
        }
        return this.this$0.sendLimitComponent.dailyLimitsGateway.getDailySpent(this.userId).flatMap(new SendLimitAmountMapper(this, dailyLimit));
    }
}
