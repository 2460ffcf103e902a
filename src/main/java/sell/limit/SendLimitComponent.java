/*
 * Holds the collaborators that SendLimitUseCase and its nested mappers read through their back
 * references. getSendDailyLimitUseCase supplies the limit, dailyLimitsGateway the amount already
 * spent, and priceGateway the fiat rate. The class has no logic of its own.
 */
package sell.limit;

import app.credential.UserIdSource;
import app.limit.remote.LimitRepository;
import app.price.repository.WalletRepository;

import r0.s.c.j;

public final class SendLimitComponent {
    public final LimitRepository dailyLimitsGateway;
    public final GetSendDailyLimitUseCase getSendDailyLimitUseCase;
    public final UserIdSource getUserIdUseCase;
    public final WalletRepository priceGateway;

    public SendLimitComponent(LimitRepository limitRepository, GetSendDailyLimitUseCase getSendDailyLimitUseCase2, UserIdSource userIdSource, WalletRepository walletRepository) {
        j.e(limitRepository, "dailyLimitsGateway");
        j.e(getSendDailyLimitUseCase2, "getSendDailyLimitUseCase");
        j.e(userIdSource, "getUserIdUseCase");
        j.e(walletRepository, "priceGateway");
        this.dailyLimitsGateway = limitRepository;
        this.getSendDailyLimitUseCase = getSendDailyLimitUseCase2;
        this.getUserIdUseCase = userIdSource;
        this.priceGateway = walletRepository;
    }
}
