/*
 * Records an outgoing send against the SEND daily limit. It does not answer whether the send fits.
 * checkSendLimit takes the first emitted limit and hands it to SendLimitCheckSource. For a limit
 * above zero, that step fetches the user id, then the coin's fiat rate, and saves a transaction
 * with the coin amount and its USD value. The Boolean answer comes from the separate
 * SendLimitUseCase chain.
 */
package sell.limit;

import app.credential.UserIdSource;
import app.limit.remote.LimitRepository;
import app.price.repository.WalletRepository;
import app.wallet.model3.Coin;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SendLimitCheckUseCase {
    public final LimitRepository limitsGateway;
    public final UserIdSource getUserIdUseCase;
    public final GetSendDailyLimitUseCase getSendDailyLimitUseCase;
    public final WalletRepository priceGateway;

    public SendLimitCheckUseCase(LimitRepository limitRepository, WalletRepository walletRepository, UserIdSource userIdSource, GetSendDailyLimitUseCase getSendDailyLimitUseCase2) {
        j.e(limitRepository, "limitsGateway");
        j.e(walletRepository, "priceGateway");
        j.e(userIdSource, "getUserIdUseCase");
        j.e(getSendDailyLimitUseCase2, "getSendDailyLimitUseCase");
        this.limitsGateway = limitRepository;
        this.priceGateway = walletRepository;
        this.getUserIdUseCase = userIdSource;
        this.getSendDailyLimitUseCase = getSendDailyLimitUseCase2;
    }

    public final io.reactivex.Completable checkSendLimit(Coin coin, BigDecimal bigDecimal) {
        j.e(coin, "wallet");
        j.e(bigDecimal, "amount");
        // firstOrError reads only the current limit and fails the Completable if the limit stream
        // ends without one. Unlike errors after the limit check, a failure here is not swallowed.
        io.reactivex.Completable h = this.getSendDailyLimitUseCase.getSendDailyLimit().firstOrError().flatMapCompletable(new SendLimitCheckSource(this, coin, bigDecimal));
        j.d(h, "getSendDailyLimitUseCase…          }\n            }");
        return h;
    }
}
