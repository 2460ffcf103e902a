/*
 * Streams the SEND daily limit from the limit repository. Each Optional goes through
 * SendDailyLimitDefaultMapper, so a missing limit arrives as a SEND limit of zero instead of an
 * empty value.
 */
package sell.limit;

import app.limit.remote.LimitRepository;
import app.wallet.auth.DailyLimit;

import r0.s.c.j;

public final class GetSendDailyLimitUseCase {
    public final LimitRepository dailyLimitsGateway;

    public GetSendDailyLimitUseCase(LimitRepository limitRepository) {
        j.e(limitRepository, "dailyLimitsGateway");
        this.dailyLimitsGateway = limitRepository;
    }

    public final io.reactivex.Flowable<DailyLimit> getSendDailyLimit() {
        io.reactivex.Flowable p = this.dailyLimitsGateway.observeLimits(DailyLimit.LimitType.SEND).map(SendDailyLimitDefaultMapper.INSTANCE);
        j.d(p, "dailyLimitsGateway.getDa…gDecimal())\n            }");
        return p;
    }
}
