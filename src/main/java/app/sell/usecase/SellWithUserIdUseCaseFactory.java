package app.sell.usecase;

import app.credential.UserIdSource;
import app.exchange.history.ExchangeHistoryApi;

import p0.a.a;

/**
 * Builds a new SellWithUserIdUseCase on every get and reads both providers each time.
 */
public final class SellWithUserIdUseCaseFactory implements a<SellWithUserIdUseCase> {
    public final a<UserIdSource> getUserIdUseCaseProvider;
    public final a<ExchangeHistoryApi> sellGatewayProvider;

    /**
     * Argument order is the exchange API provider first, then the user id source provider.
     */
    public SellWithUserIdUseCaseFactory(a<ExchangeHistoryApi> aVar, a<UserIdSource> aVar2) {
        this.sellGatewayProvider = aVar;
        this.getUserIdUseCaseProvider = aVar2;
    }

    public SellWithUserIdUseCase get() {
        return new SellWithUserIdUseCase((ExchangeHistoryApi) this.sellGatewayProvider.get(), (UserIdSource) this.getUserIdUseCaseProvider.get());
    }
}
