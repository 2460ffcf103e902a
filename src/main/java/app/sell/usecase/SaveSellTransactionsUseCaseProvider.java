package app.sell.usecase;

import app.exchange.history.ExchangeHistoryApi;

/**
 * Builds a new SubmitSellTransactionsUseCase on every get(), using the gateway the provider
 * returns at that moment.
 */
public final class SaveSellTransactionsUseCaseProvider implements p0.a.a {
    public final p0.a.a<ExchangeHistoryApi> sellGatewayProvider;

    public SaveSellTransactionsUseCaseProvider(p0.a.a<ExchangeHistoryApi> provider) {
        this.sellGatewayProvider = provider;
    }

    @Override
    public Object get() {
        ExchangeHistoryApi sellGateway = this.sellGatewayProvider.get();
        return new SubmitSellTransactionsUseCase(sellGateway);
    }
}
