/*
 * Creates a fresh SubmitSellTransactionsUseCase on each get(), asking the injected
 * ExchangeHistoryApi provider at that moment. Any scoping is left to that provider, and nothing is
 * cached here.
 */
package app.sell.usecase;

import app.exchange.history.ExchangeHistoryApi;

public final class SaveSellTransactionsUseCaseProvider implements javax.inject.Provider {
    public final javax.inject.Provider<ExchangeHistoryApi> sellGatewayProvider;

    public SaveSellTransactionsUseCaseProvider(javax.inject.Provider<ExchangeHistoryApi> provider) {
        this.sellGatewayProvider = provider;
    }

    @Override
    public Object get() {
        ExchangeHistoryApi sellGateway = this.sellGatewayProvider.get();
        return new SubmitSellTransactionsUseCase(sellGateway);
    }
}
