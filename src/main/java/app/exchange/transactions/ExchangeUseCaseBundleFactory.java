package app.exchange.transactions;

import app.exchange.mapper.OrderApi;

/**
 * Holds one provider for each constructor argument of ExchangeUseCaseBundle and keeps no built
 * bundle itself.
 */
public final class ExchangeUseCaseBundleFactory implements p0.a.a {
    public final p0.a.a<OrderApi> exchangeGatewayProvider;
    public final p0.a.a<AssetCurrencyLoader> getExchangeCurrenciesUseCaseProvider;
    public final p0.a.a<GetExchangeTransactionsUseCase> getExchangeTransactionsUseCaseProvider;
    public final p0.a.a<FetchExchangeTransactionUseCase> fetchExchangeTransactionUseCaseProvider;
    public final p0.a.a<ExchangeDeps> saveExchangeTransactionsUseCaseProvider;

    public ExchangeUseCaseBundleFactory(p0.a.a<FetchExchangeTransactionUseCase> fetchExchangeTransactionUseCaseProvider, p0.a.a<GetExchangeTransactionsUseCase> getExchangeTransactionsUseCaseProvider, p0.a.a<ExchangeDeps> saveExchangeTransactionsUseCaseProvider, p0.a.a<AssetCurrencyLoader> getExchangeCurrenciesUseCaseProvider, p0.a.a<OrderApi> exchangeGatewayProvider) {
        this.fetchExchangeTransactionUseCaseProvider = fetchExchangeTransactionUseCaseProvider;
        this.getExchangeTransactionsUseCaseProvider = getExchangeTransactionsUseCaseProvider;
        this.saveExchangeTransactionsUseCaseProvider = saveExchangeTransactionsUseCaseProvider;
        this.getExchangeCurrenciesUseCaseProvider = getExchangeCurrenciesUseCaseProvider;
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    /**
     * Calls every provider once per get(). The values must follow the bundle constructor's order:
     * fetch, get, save, currencies, then gateway. This differs from the field declaration order
     * above.
     */
    public final Object get() {
        return new ExchangeUseCaseBundle(this.fetchExchangeTransactionUseCaseProvider.get(), this.getExchangeTransactionsUseCaseProvider.get(), this.saveExchangeTransactionsUseCaseProvider.get(), this.getExchangeCurrenciesUseCaseProvider.get(), this.exchangeGatewayProvider.get());
    }
}
