package sell.limit;

import app.limit.remote.LimitRepository;

import p0.a.a;

/**
 * Builds a new GetSendDailyLimitUseCase on every get and reads the repository provider each time.
 */
public final class GetSendDailyLimitUseCaseFactory implements a<GetSendDailyLimitUseCase> {
    public final a<LimitRepository> dailyLimitsGatewayProvider;

    public GetSendDailyLimitUseCaseFactory(a<LimitRepository> aVar) {
        this.dailyLimitsGatewayProvider = aVar;
    }

    public GetSendDailyLimitUseCase get() {
        return new GetSendDailyLimitUseCase((LimitRepository) this.dailyLimitsGatewayProvider.get());
    }
}
