/*
 * Mapper that SendLimitCheckUseCase applies to the current daily limit. For a limit above zero, it
 * fetches the user id and passes control to SendLimitUserMapper, which prices the amount and saves
 * it as a transaction. Because onErrorComplete wraps that branch, failures in the user-id, price
 * or save steps complete quietly instead of failing the check.
 */
package sell.limit;

import app.wallet.auth.DailyLimit;
import app.wallet.model3.Coin;

import java.math.BigDecimal;

import r0.s.c.j;

final class SendLimitCheckSource implements o0.b.d0.j {
    final SendLimitCheckUseCase sendLimitCheckUseCase;
    final Coin wallet;
    final BigDecimal amount;

    SendLimitCheckSource(SendLimitCheckUseCase sendLimitCheckUseCase, Coin coin, BigDecimal bigDecimal) {
        this.sendLimitCheckUseCase = sendLimitCheckUseCase;
        this.wallet = coin;
        this.amount = bigDecimal;
    }

    @Override
    public Object apply(Object o) {
        DailyLimit dailyLimit = (DailyLimit) o;
        j.e(dailyLimit, "limit");
        // Completes at once when no send limit is set, otherwise records the amount for the user
        return dailyLimit.getLimitInUsd().compareTo(BigDecimal.ZERO) != 1 ? io.reactivex.Completable.complete() : this.sendLimitCheckUseCase.getUserIdUseCase.observeUserId().flatMapCompletable(new SendLimitUserMapper(this)).onErrorComplete();
    }
}
