/*
 * Provider that builds a new GetSendDailyLimitUseCase on every get() call. It asks the wrapped
 * provider for a LimitRepository each time and caches nothing.
 */
package sell.limit;

import app.limit.remote.LimitRepository;

import javax.inject.Provider;

public final class GetSendDailyLimitUseCaseFactory implements Provider<GetSendDailyLimitUseCase> {
    public final Provider<LimitRepository> dailyLimitsGatewayProvider;

    public GetSendDailyLimitUseCaseFactory(Provider<LimitRepository> aVar) {
        this.dailyLimitsGatewayProvider = aVar;
    }

    public GetSendDailyLimitUseCase get() {
        return new GetSendDailyLimitUseCase((LimitRepository) this.dailyLimitsGatewayProvider.get());
    }
}
