/*
 * Mapper that unwraps an Optional DailyLimit and puts a SEND limit of zero in place of a missing
 * value.
 */
package sell.limit;

import app.wallet.auth.DailyLimit;
import app.wallet.model2.Optional;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SendDailyLimitDefaultMapper<T, R> implements o0.b.d0.j {
    public static final SendDailyLimitDefaultMapper INSTANCE = new SendDailyLimitDefaultMapper();

    @Override
    public Object apply(Object o) {
        Optional optional = (Optional) o;
        j.e(optional, "limitResult");
        DailyLimit dailyLimit = (DailyLimit) optional.value;
        // A zero limit is treated as no limit by SendLimitUserIdMapper and SendLimitCheckSource,
        // which skip any limit that is not above zero.
        return dailyLimit != null ? dailyLimit : new DailyLimit(DailyLimit.LimitType.SEND, BigDecimal.valueOf(0));
    }
}
