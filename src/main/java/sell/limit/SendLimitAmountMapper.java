/*
 * Third step of the SendLimitUseCase chain. Given the amount returned by getDailySpent, it reads
 * the fiat rate for the coin's short name and passes that amount to SendLimitCheckMapper.
 */
package sell.limit;

import app.wallet.auth.DailyLimit;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SendLimitAmountMapper<T, R> implements o0.b.d0.j {
    public final DailyLimit $dailyLimit;
    public final SendLimitUserIdMapper this$0;

    public SendLimitAmountMapper(SendLimitUserIdMapper sendLimitUserIdMapper, DailyLimit dailyLimit) {
        this.this$0 = sendLimitUserIdMapper;
        this.$dailyLimit = dailyLimit;
    }

    @Override
    public Object apply(Object o) {
        BigDecimal bigDecimal = (BigDecimal) o;
        j.e(bigDecimal, "currentAmount");
        // firstOrError takes only the first rate and fails the Single if the rate stream ends
        // empty.
        return this.this$0.this$0.sendLimitComponent.priceGateway.observeFiatRate(this.this$0.this$0.wallet.getShortName()).firstOrError().map(new SendLimitCheckMapper(this, bigDecimal));
    }
}
