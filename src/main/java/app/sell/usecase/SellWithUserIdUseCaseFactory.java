/*
 * Provider that builds a new SellWithUserIdUseCase on every get() call. It takes the
 * exchange-history API and the user-id source from their own providers each time.
 */
package app.sell.usecase;

import app.credential.UserIdSource;
import app.exchange.history.ExchangeHistoryApi;

import javax.inject.Provider;

public final class SellWithUserIdUseCaseFactory implements Provider<SellWithUserIdUseCase> {
    public final Provider<UserIdSource> getUserIdUseCaseProvider;
    public final Provider<ExchangeHistoryApi> sellGatewayProvider;

    /**
     * The gateway provider comes first and the user-id provider second, which matches the order of
     * the use case's constructor.
     */
    public SellWithUserIdUseCaseFactory(Provider<ExchangeHistoryApi> aVar, Provider<UserIdSource> aVar2) {
        this.sellGatewayProvider = aVar;
        this.getUserIdUseCaseProvider = aVar2;
    }

    public SellWithUserIdUseCase get() {
        return new SellWithUserIdUseCase((ExchangeHistoryApi) this.sellGatewayProvider.get(), (UserIdSource) this.getUserIdUseCaseProvider.get());
    }
}
