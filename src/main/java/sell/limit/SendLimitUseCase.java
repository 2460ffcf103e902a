/*
 * First step of a chain that answers, as a Single of Boolean, whether sending the amount of a coin
 * fits the SEND daily limit. Given a user id, it reads the first limit and hands it, with that id,
 * to SendLimitUserIdMapper.
 */
package sell.limit;

import app.wallet.model3.Coin;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SendLimitUseCase<T, R> implements o0.b.d0.j {
    public final SendLimitComponent sendLimitComponent;
    public final Coin wallet;
    public final BigDecimal amount;

    public SendLimitUseCase(SendLimitComponent sendLimitComponent2, Coin coin, BigDecimal bigDecimal) {
        this.sendLimitComponent = sendLimitComponent2;
        this.wallet = coin;
        this.amount = bigDecimal;
    }

    @Override
    public Object apply(Object o) {
        String str = (String) o;
        j.e(str, "userId");
        return this.sendLimitComponent.getSendDailyLimitUseCase.getSendDailyLimit().firstOrError().flatMap(new SendLimitUserIdMapper(this, str));
    }
}
